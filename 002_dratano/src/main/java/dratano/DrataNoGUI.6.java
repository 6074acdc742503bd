package dratano;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import mycontrols.jcBigButton;
import mycontrols.jcBigToggleButton;
import mycontrols.jcSmallToggleButton;

import obvalin.Client;
import obvalin.Server;
import obvalin.Utils;

public class DrataNoGUI extends JPanel {

	private class ProcessSpectrogram extends Thread {
		@Override
		public void run() {
            while ((Server.Audio.isOpen() || Server.Audio.isListening()) && Client.Spectrogram.isOn()) {
                refreshSpectrogramPanel();
                sleepn(Client.Spectrogram.getSamplingValue());
            }
            clearSpectrogramPanel();
        }
    }

    private JPanel addonsPanel = null;
    private String[] addons = null;
    private String[] ports = null;
    private String[] receivers = null;
    private String[] antennas = null;
    
    private class LoadAddon extends Thread {
		String addonURL;
		
		public LoadAddon(String addonURL) {
			this.addonURL = addonURL; 
		}
		
		@Override
		public void run() {
			try {
				// extract class name from URL
				String addonClassName = addonURL.substring(addonURL.lastIndexOf("/")+1).replace(".jar","");
				addonClassName = addonClassName +"."+addonClassName;
				Class addonClass;
				try {
					URL[] Urls = {new URL(addonURL)};
					URLClassLoader loader = new URLClassLoader(Urls);
					// class is loaded in memory
					addonClass = Class.forName(addonClassName,true,loader);
				} catch (SecurityException ex) {
					addonClass = Class.forName(addonClassName);
				}
				Method addonMethod = addonClass.getMethod("main",String[].class);
				addonMethod.invoke(null,(Object[]) new String[1]);
			} catch (Throwable ex) {
				Utils.debug("Client: *** ERROR in DrataNoGUI.loadAddon.run(): " + ex.getMessage());
			}
		}
	}
    
    private void setParam(String param) {
		int n = param.indexOf("=");
		if (n>-1) {
			String paramName = param.substring(0,n);
			String paramValue;
			if (n==param.length()-1)
				paramValue= "";
			else
				paramValue = param.substring(n+1);
			// if the param is .RECEIVER or .ANTENNA, also set the receivers and antennas arrays
			if (paramName.indexOf(".RECEIVER")>-1 && ports!=null && receivers!=null) {
				for (int i=0; i< ports.length; i++) {
					if (paramName.indexOf(ports[i]+".")>-1) {
						receivers[i] = paramValue;
					}
				}
			}
			if (paramName.indexOf(".ANTENNA")>-1 && ports!=null && antennas!=null) {
				for (int i=0; i< ports.length; i++) {
					if (paramName.indexOf(ports[i]+".")>-1) {
						antennas[i] = paramValue;
					}
				}
			}
			// remove the current port name and the dot
			int m= paramName.indexOf(".");
			if (m>-1) 
				paramName = paramName.replace(Server.Port.get()+".","");
			try {
				if (paramName.equals("FREQUENCY")) {
					Client.Frequency.set(Long.valueOf(paramValue));
					Refresh.frequency(); 
					Refresh.SMeter();
				} else if (paramName.equals("FREQKNOBANGLE")) {
					Client.Frequency.setAngle(Integer.valueOf(paramValue));
					Refresh.frequencyAngle();
				} else if (paramName.equals("STEP")) {
					Client.Step.set(Integer.valueOf(paramValue));
					Refresh.step();
				} else if (paramName.equals("STEPS")) {
					Client.Step.setSteps(Utils.stringToArrayLong(paramValue));
				} else if (paramName.equals("AFGAIN")) {
					Client.AFGain.set(Integer.valueOf(paramValue));
					Refresh.AFGain();
				} else if (paramName.equals("IFSHIFT")) {
					Client.IFShift.set(Integer.valueOf(paramValue));
					Refresh.IFShift();
				} else if (paramName.equals("SQUELCH")) {
					Client.Squelch.set(Integer.valueOf(paramValue));
					Refresh.squelch();
					Refresh.squelchMeter();
				} else if (paramName.equals("MUTE")) {
					Client.AFGain.setMute(Boolean.valueOf(paramValue));
					Refresh.mute();
				} else if (paramName.equals("MONITOR")) {
					Client.Squelch.setMonitor(Boolean.valueOf(paramValue));
					Refresh.monitor();
				} else if (paramName.equals("FILTER")) {
					Client.Filter.set(Integer.valueOf(paramValue));
					Refresh.filter();
				} else if (paramName.equals("BAND")) {
					Client.Band.set(Integer.valueOf(paramValue));
					Refresh.band();
				} else if (paramName.equals("VSC")) {
					Client.VSC.setOn(Boolean.valueOf(paramValue));
					Refresh.VSC();
				} else if (paramName.equals("AFC")) {
					Client.AFC.setOn(Boolean.valueOf(paramValue));
					Refresh.AFC();
				} else if (paramName.equals("NB")) {
					Client.NB.setOn(Boolean.valueOf(paramValue));
					Refresh.NB();
				} else if (paramName.equals("ATT")) {
					Client.ATT.setOn(Boolean.valueOf(paramValue));
					Refresh.ATT();
				} else if (paramName.equals("AGC")) {
					Client.AGC.setOn(Boolean.valueOf(paramValue));
					Refresh.AGC();
				} else if (paramName.equals("CURRENTBANK")) {
					Client.Memories.setCurrentBank(Integer.valueOf(paramValue));
					Refresh.bank();
				} else if (paramName.equals("CURRENTMEM")) {
					Client.Memories.setCurrentMem(Integer.valueOf(paramValue));
					Refresh.mem();
				} else if (paramName.startsWith("BANK")) {
					int bank = Integer.valueOf(paramName.substring(4));
					Client.Memories.setBankValue(bank, paramValue);
					Refresh.bank();
				} else if (paramName.startsWith("MEM")) {
					// first number is memory identifier, last number is bank
					int p = paramName.indexOf("BANK");
					int mem = Integer.valueOf(paramName.substring(3,p));
					int bank = Integer.valueOf(paramName.substring(p+4));
					Client.Memories.setMemValues(bank, mem, paramValue);
					Refresh.mem();
				} else if (paramName.equals("SCANMODE")) {
					Client.Scan.setMode(paramValue);
					Refresh.scan();
				} else if (paramName.equals("SCANTYPE")) {
					Client.Scan.setType(paramValue);
					Refresh.scan();
				} else if (paramName.equals("SCANWRITETOMEM")) {
					Client.Scan.setWriteToMem(Boolean.valueOf(paramValue));
					Refresh.scan();
				} else if (paramName.equals("SCANFROMFREQ")) {
					Client.Scan.setFromFreq(Long.valueOf(paramValue));
					Refresh.scan();
				} else if (paramName.equals("SCANTOFREQ")) {
					Client.Scan.setToFreq(Long.valueOf(paramValue));
					Refresh.scan();
				} else if (paramName.equals("SCANFROMBANK")) {
					Client.Scan.setFromBank(Integer.valueOf(paramValue));
					Refresh.scan();
				} else if (paramName.equals("SCANTOBANK")) {
					Client.Scan.setToBank(Integer.valueOf(paramValue));
					Refresh.scan();
				} else if (paramName.equals("SCANDELAY")) {
					Client.Scan.setDelay(Integer.valueOf(paramValue));
					Refresh.scan();
				} else if (paramName.equals("BANDSCOPE")) {
					Client.Bandscope.setOn(Boolean.valueOf(paramValue));
					Refresh.bandScopeButton();
					Refresh.bandScopeSpan();
				} else if (paramName.equals("BANDSCOPESPAN")) {
					Client.Bandscope.setSpan(Integer.valueOf(paramValue));
					Refresh.bandScopeSpan();
				} else if (paramName.equals("AFSIGNAL")) {
					Client.AFSignal.setOn(Boolean.valueOf(paramValue));
					Refresh.AFSignalButton();
				} else if (paramName.equals("AFSIGNALMODE")) {
					Client.AFSignal.setMode(paramValue);
					Refresh.AFSignalModeButtons();
				} else if (paramName.equals("SPECTROGRAM")) {
					Client.Spectrogram.setOn(Boolean.valueOf(paramValue));
					Refresh.spectrogramButton();
					Refresh.spectrogramSampling();
					// start a thread, for drawing spectrogram
					new ProcessSpectrogram().start();
				} else if (paramName.equals("SPECTROGRAMSAMPLING")) {
					Client.Spectrogram.setSampling(Integer.valueOf(paramValue));
					Refresh.spectrogramSampling();
				} else if (paramName.equals("DSP")) {
					Client.DSP.setOn(Boolean.valueOf(paramValue));
					Refresh.DSP();
				} else if (paramName.equals("NR")) {
					Client.DSP.setNR(Integer.valueOf(paramValue));
					Refresh.NR();
				} else if (paramName.equals("ANF")) {
					Client.DSP.setANFOn(Boolean.valueOf(paramValue));
					Refresh.ANF();
				} else if (paramName.equals("EQUALIZER")) {
					Client.Equalizer.setOn(Boolean.valueOf(paramValue));
					Refresh.equalizerButton();
				} else if (paramName.equals("CURRENTEQUPROFILE")) {
					Client.Equalizer.setCurrentProfile(Integer.valueOf(paramValue));
					Refresh.equProfile();
				} else if (paramName.startsWith("EQUPROFILE")) {
					int equprof = Integer.valueOf(paramName.substring(10));
					Client.Equalizer.setProfileValues(equprof, paramValue);
					Refresh.equProfile();
				} else if (paramName.startsWith("EQUSLIDER")) {
					int p = Integer.valueOf(paramName.substring(9,10));
					Client.Equalizer.setSlider(p, Integer.valueOf(paramValue));
					Refresh.equSliders();
				} else if (paramName.equals("PASSBANDFILTER")) {
					String[] s = paramValue.split("\\|");
					if (s.length == 3) {
						Client.BandFilter.setPassBandOn(Boolean.valueOf(s[0]));
						Client.BandFilter.setPassBandLowerFreq(Integer.valueOf(s[1]));
						Client.BandFilter.setPassBandUpperFreq(Integer.valueOf(s[2]));
						Refresh.bandFilterDisplay();
					}
				} else if (paramName.equals("REMOVEBANDFILTER")) {
					String[] s = paramValue.split("\\|");
					if (s.length == 3) {
						Client.BandFilter.setRemoveBandOn(Boolean.valueOf(s[0]));
						Client.BandFilter.setRemoveBandLowerFreq(Integer.valueOf(s[1]));
						Client.BandFilter.setRemoveBandUpperFreq(Integer.valueOf(s[2]));
						Refresh.bandFilterDisplay();
					}
				} else if (paramName.equals("RECEIVER")) {
					Client.LocalData.setReceiver(paramValue);
					Refresh.receiver();
				} else if (paramName.equals("STATION")) {
					Client.LocalData.setStation(paramValue);
					Refresh.station();
				} else if (paramName.equals("ANTENNA")) {
					Client.LocalData.setAntenna(paramValue);
					Refresh.antenna();
				} else if (paramName.equals("AUDIODEV")) {
					Server.Audio.setDevice(paramValue);
				} else if (paramName.equals("LOCALMUTE")) {
					Client.AFGain.setLocalMute(Boolean.valueOf(paramValue));
				} else if (paramName.equals("SAMPLERATE")) {
					Server.Audio.setSampleRate(Integer.valueOf(paramValue));
				} else if (paramName.equals("BITS")) {
					Server.Audio.setBits(Integer.valueOf(paramValue));
				} else if (paramName.equals("COMPRESSION")) {
					Server.Audio.setCompression(Boolean.valueOf(paramValue));
				} else if (paramName.equals("COMPRESSIONBITS")) {
					Server.Audio.setCompressionBits(Integer.valueOf(paramValue));
				} else if (paramName.equals("TOWN")) {
					Client.LocalData.setTown(paramValue);
				} else if (paramName.equals("COUNTRY")) {
					Client.LocalData.setCountry(paramValue);
				} else if (paramName.equals("OPERATOR")) {
					Client.LocalData.setOperator(paramValue);
				} else if (paramName.equals("EMAIL")) {
					Client.LocalData.setEmail(paramValue);
				} else if (paramName.equals("WEBPAGE")) {
					Client.LocalData.setWebPage(paramValue);
				} else if (paramName.equals("LATITUDE")) {
					Client.LocalData.setLatitude(Double.valueOf(paramValue));
				} else if (paramName.equals("LONGITUDE")) {
					Client.LocalData.setLongitude(Double.valueOf(paramValue));
				} else if (paramName.equals("COLORMAINPANEL")) {
					Client.Colors.setMainPanel(paramValue);
					frequencyDisplay.setForeground(Client.Colors.getMainPanel());
					bandDisplay.setForeground(Client.Colors.getMainPanel());
					filterDisplay.setForeground(Client.Colors.getMainPanel());
					frequencyDisplay.setForeground(Client.Colors.getMainPanel());
					busyDisplay.setForeground(Client.Colors.getMainPanel());
					freqRightDisplay.setForeground(Client.Colors.getMainPanel());
					freqLeftDisplay.setForeground(Client.Colors.getMainPanel());
					bankLabel.setForeground(Client.Colors.getMainPanel());
					bankDisplay.setForeground(Client.Colors.getMainPanel());
					memLabel.setForeground(Client.Colors.getMainPanel());
					memDisplay.setForeground(Client.Colors.getMainPanel());
					equProfileLabel.setForeground(Client.Colors.getMainPanel());
					equProfileDisplay.setForeground(Client.Colors.getMainPanel());
					stepLabel.setForeground(Client.Colors.getMainPanel());
					stepDisplay.setForeground(Client.Colors.getMainPanel());
					scanLabel.setForeground(Client.Colors.getMainPanel());
					scanDisplay.setForeground(Client.Colors.getMainPanel());
					recordLabel.setForeground(Client.Colors.getMainPanel());
					recordDisplay.setForeground(Client.Colors.getMainPanel());
				} else if (paramName.equals("COLORSECONDARYPANEL")) {
					Client.Colors.setSecondaryPanel(paramValue);
					announceDisplay.setForeground(Client.Colors.getSecondaryPanel());
					dateDisplay.setForeground(Client.Colors.getSecondaryPanel());
					stationDisplay.setForeground(Client.Colors.getSecondaryPanel());
					receiverDisplay.setForeground(Client.Colors.getSecondaryPanel());
					antennaDisplay.setForeground(Client.Colors.getSecondaryPanel());
				} else if (paramName.equals("COLORBANDSCOPEPANEL")) {
					Client.Colors.setBandscopePanel(paramValue);
				} else if (paramName.equals("COLORAFSIGNALPANEL")) {
					Client.Colors.setAFSignalPanel(paramValue);
				} else if (paramName.equals("COLORSPECTROGRAMPANEL")) {
					Client.Colors.setSpectrogramPanel(paramValue);
				} else if (paramName.equals("COLORBANDSCOPEDISPLAY")) {
					Client.Colors.setBandscopeDisplay(paramValue);
					bandScopeSpanLabel.setForeground(Client.Colors.getBandscopeDisplay());
					bandScopeSpanDisplay.setForeground(Client.Colors.getBandscopeDisplay());
					bandScopeCursorDisplay.setForeground(Client.Colors.getBandscopeDisplay());
				} else if (paramName.equals("COLORAFSIGNALDISPLAY")) {
					Client.Colors.setAFSignalDisplay(paramValue);
					bandFilterDisplay.setForeground(Client.Colors.getAFSignalDisplay());
					AFSignalCursorDisplay.setForeground(Client.Colors.getAFSignalDisplay());
				} else if (paramName.equals("COLORSPECTROGRAMDISPLAY")) {
					Client.Colors.setSpectrogramDisplay(paramValue);
					spectrogramSamplingLabel.setForeground(Client.Colors.getSpectrogramDisplay());
					spectrogramSamplingDisplay.setForeground(Client.Colors.getSpectrogramDisplay());
				} else if (paramName.startsWith("BLOCKFREQMODE")) {
					Client.Frequency.setBlockFreqMode(Integer.valueOf(paramName.substring(13)), paramValue);
				} else if (paramName.startsWith("BLOCKFREQ")) {
					Client.Frequency.setBlockFreqList(Integer.valueOf(paramName.substring(9)), paramValue);
				} else if (paramName.startsWith("SHARE0")) {
					Server.Config.setRegisteredUser(Boolean.valueOf(paramValue));
				} else if (paramName.startsWith("PCRONLINESERVER")) {
					Server.Servlet.setPCROnLineServer(paramValue);
				}
			} catch (Throwable ex) {
				ex.printStackTrace();
			}
		}
	}

	private static void setButtonsperModel() {
		String model = Client.LocalData.getReceiver();
		CWButton.setEnabled(true);
		if ( model.equals("Icom IC-PCR100") ) {
			// disable not available buttons
			filter0Button.setEnabled(false);
			LSBButton.setEnabled(false);
			USBButton.setEnabled(false);
			CWButton.setEnabled(false);
			if (Client.Band.get() == 0 || Client.Band.get() == 1 || Client.Band.get() == 3)
				Client.Band.set(2);
			if (Client.Filter.get() == 0) {
				if (Client.Band.get() == 6)
					Client.Filter.set(3);
				else
					Client.Filter.set(1);
				Refresh.filter();
			}
		} else {
			// enable buttons that may have been disabled
			if (!LSBButton.isEnabled())
				LSBButton.setEnabled(true);
			if (!USBButton.isEnabled())
				USBButton.setEnabled(true);
			if (!CWButton.isEnabled())
				CWButton.setEnabled(true);
		}
	}
	
	private void createAddonsPanel() {
		String addonslist = Server.Files.getAddons(".*\\.jar");
		addons = addonslist.split("\\|");
		if (addons.length == 1 && addons[0].isEmpty())
			return;
		addonsPanel = new JPanel();
		add(addonsPanel);
		addonsPanel.setBounds(addonsButton.getX(), addonsButton.getY() + addonsButton.getHeight(), 130, 200);
		addonsPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		addonsPanel.setAutoscrolls(true);
		// the following line sets 'addonsPanel' in the foreground
		// (position 0 means: above everything, in front of everything)
		addonsPanel.getParent().setComponentZOrder(addonsPanel, 0);
		addonsPanel.setVisible(false);
		int row = 0;
		for (final String addonURL : addons) {
			JButton addonButton = new JButton();
			addonsPanel.add(addonButton);
			addonButton.setFont(Utils.getFont().deriveFont(12f));
			addonButton.setPreferredSize(new Dimension(120, 25));
			addonButton.setLocation(0, 25 * row++);
			addonButton.setName(addonURL);
			addonButton.setText("Loading...");
			String addonClassName = "???";
			try {
				// extract class name from URL
				addonClassName = addonURL.substring(addonURL.lastIndexOf("/")+1).replace(".jar","");
				// build the full class name
				addonClassName = addonClassName +"."+addonClassName;
				Class addonClass;
				try {
					URL[] Urls = {new URL(addonURL)};
					URLClassLoader addonClasses = new URLClassLoader(Urls);
					// class is loaded in memory
					addonClass = Class.forName(addonClassName,true,addonClasses);
				} catch (SecurityException ex) {
					addonClass = Class.forName(addonClassName);
					pcronlineButton.setEnabled(false);
				}
				// getDescription() is a static method
				Method addonMethod = addonClass.getMethod("getDescription");
				String addonDesc = (String) addonMethod.invoke(null);
				addonButton.setText(addonDesc);
				addonButton.setFont(Utils.getFont().deriveFont(12f));
			} catch (Throwable ex) {
				Utils.debug("Client: *** ERROR in DrataNoGUI.loadAddons(): " + ex.getMessage());
				addonButton.setText(addonClassName);
			} 
			// add listener
			addonButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					addonsButton.setSelected(false);
					addonsPanel.setVisible(false);
					String addonURL = ((JButton)evt.getSource()).getName();
					new LoadAddon(addonURL).start();
				}
			}
			);
		}
	}

	private static JLabel AFSignalCursorDisplay;
	private static jcSmallToggleButton AFSignalButton;
	private static JLabel announceDisplay;
	private static JLabel antennaDisplay;
	private static JLabel bandDisplay;
	private static JLabel bandFilterDisplay;
	private static JLabel bandScopeCursorDisplay;
	private static jcSmallToggleButton bandScopeButton;
	private static JLabel bandScopeSpanLabel;
	private static JLabel bandScopeSpanDisplay;
	private static JLabel bankDisplay;
	private static JLabel bankLabel;
	private static JLabel busyDisplay;
	private static jcSmallToggleButton CWButton;
	private static JLabel dateDisplay;
	private static jcSmallToggleButton equalizerButton;
	private static JLabel equProfileLabel;
	private static JLabel equProfileDisplay;
	private static jcSmallToggleButton filter0Button;
	private static JLabel filterDisplay;
	private static JLabel freqLeftDisplay;
	private static JLabel freqRightDisplay;
	private static JLabel frequencyDisplay;
	private static jcSmallToggleButton LSBButton;
	private static JLabel memLabel;
	private static JLabel memDisplay;
	private static jcBigButton pcronlineButton;
	private static JLabel receiverDisplay;
	private static JLabel recordLabel;
	private static JLabel recordDisplay;
	private static JLabel scanLabel;
	private static JLabel scanDisplay;
	private static jcSmallToggleButton spectrogramButton;
	private static JLabel spectrogramSamplingLabel;
	private static JLabel spectrogramSamplingDisplay;
	private static JLabel squelchMeter;
	private static JLabel stationDisplay;
	private static JLabel stepLabel;
	private static JLabel stepDisplay;
	private static jcSmallToggleButton USBButton;
	private jcBigToggleButton addonsButton;
	
}
