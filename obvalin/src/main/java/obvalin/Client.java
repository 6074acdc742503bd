/*
 * Keeps the client-side receiver state in static nested classes, each pairing private static
 * fields with getters and setters. A typical setter range-checks its argument and stores it. It
 * then passes a text form to Server.Config.saveParam, usually under a key prefixed with
 * Server.Port.get(), and for many settings it then calls a Receiver method. Memory channels and
 * equalizer profiles live in string maps as pipe-separated records that are decoded by position.
 * Scan steps through frequencies or channels by combining Step, Frequency and Memories, while
 * Frequency.set shifts or clears the Bandscope buffer and notifies listeners. Files wraps Swing
 * file dialogs, and siteID lazily reads an identifier from a jar file.
 */
package obvalin;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Holds no instance state: every nested class keeps its values in static fields, so all callers in
 * the process read and change one shared setup. Most setters follow the same order: range check,
 * store the field, save the text form, then call Receiver. So the field already holds the new
 * value by the time saveParam and Receiver are reached.
 */
public abstract class Client {

    /**
     * Memory channel store addressed by bank and channel number, plus the currently selected bank
     * and channel. Each setter range-checks, updates the map or field, then saves. Reads decode
     * fields from the stored record by position.
     */
    public static class Memories {

        /**
         * Both limits are exclusive upper bounds checked by every accessor. Valid indexes
         * therefore run 0 to 999 and always fit the three-digit zero padding used in the map keys.
         */
        public static final int MAX_BANK = 1000;
        public static final int MAX_MEM = 1000;

        /**
         * Single map for bank labels and channel records. Keys look like "BANK007" for bank 7 and
         * "MEM012BANK003" for channel 12 of bank 3; absent keys read back as empty text, zero or
         * false.
         */
        private static java.util.HashMap<String, String> memories = new java.util.HashMap<>();

        /**
         * Selected bank and channel. Scan.start sets them in memory mode, and Scan.nextStep counts
         * onward from them.
         */
        private static int bank = 0;
        private static int mem = 0;

        /**
         * Out-of-range banks are dropped without saving; a valid one is stored and saved under the
         * port-prefixed CURRENTBANK key.
         */
        public static void setCurrentBank(int bank) {
            if (bank < 0 || bank >= MAX_BANK) {
                return;
            }
            Memories.bank = bank;
            Server.Config.saveParam(Server.Port.get() + ".CURRENTBANK", String.valueOf(bank));
        }

        public static int getCurrentBank() {
            return bank;
        }

        /**
         * Same rule as setCurrentBank, bounded by MAX_MEM and saved under the port-prefixed
         * CURRENTMEM key.
         */
        public static void setCurrentMem(int mem) {
            if (mem < 0 || mem >= MAX_MEM) {
                return;
            }
            Memories.mem = mem;
            Server.Config.saveParam(Server.Port.get() + ".CURRENTMEM", String.valueOf(mem));
        }

        public static int getCurrentMem() {
            return mem;
        }

        /**
         * Stores a bank label. An empty value deletes the map entry but is still handed to
         * saveParam, so the saved key is overwritten with empty text rather than skipped. The
         * value must not be null, because isEmpty is called on it. Unlike the current bank and
         * channel keys, these keys carry no Server.Port.get() prefix.
         */
        public static void setBankValue(int bank, String value) {
            if (bank < 0 || bank >= MAX_BANK) {
                return;
            }
            String key = "BANK" + String.format("%03d", bank);
            if (value.isEmpty()) {
                memories.remove(key);
            } else {
                memories.put(key, value);
            }
            Server.Config.saveParam(key, value);
        }

        /**
         * Returns the label or empty text. Out-of-range banks and banks never set both give "", so
         * callers cannot tell the two apart.
         */
        public static String getBankValue(int bank) {
            if (bank < 0 || bank >= MAX_BANK) {
                return "";
            }
            String key = "BANK" + String.format("%03d", bank);
            if (memories.containsKey(key)) {
                return memories.get(key);
            } else {
                return "";
            }
        }

        /**
         * Stores a whole channel record as one pipe-separated string: name, frequency, filter,
         * band, step and attenuator flag at positions 0 to 5, which the getters below read by
         * position. The key puts channel before bank, so bank 3 channel 12 gives "MEM012BANK003".
         * An empty value removes the entry and is still saved, as in setBankValue.
         */
        public static void setMemValues(int bank, int mem, String value) {
            if (bank < 0 || bank >= MAX_BANK || mem < 0 || mem >= MAX_MEM) {
                return;
            }
            String key = "MEM" + String.format("%03d", mem) + "BANK" + String.format("%03d", bank);
            if (value.isEmpty()) {
                memories.remove(key);
            } else {
                memories.put(key, value);
            }
            Server.Config.saveParam(key, value);
        }

        /**
         * Returns the raw record text, or "" for an invalid index or an empty slot.
         */
        public static String getMemValues(int bank, int mem) {
            if (bank < 0 || bank >= MAX_BANK || mem < 0 || mem >= MAX_MEM) {
                return "";
            }
            String key = "MEM" + String.format("%03d", mem) + "BANK" + String.format("%03d", bank);
            if (memories.containsKey(key)) {
                return memories.get(key);
            } else {
                return "";
            }
        }

        /**
         * Empties the slot by routing through setMemValues, so the removal also reaches saveParam
         * as an empty value.
         */
        public static void clearMemValues(int bank, int mem) {
            setMemValues(bank, mem, "");
        }

        /**
         * Field 0 of the record. The length check matters because String.split drops trailing
         * empty strings: a record made only of separators, such as "|||", splits to an empty
         * array.
         */
        public static String getMemName(int bank, int mem) {
            if (bank < 0 || bank >= MAX_BANK || mem < 0 || mem >= MAX_MEM) {
                return "";
            }
            String key = "MEM" + String.format("%03d", mem) + "BANK" + String.format("%03d", bank);
            if (memories.containsKey(key)) {
                String[] values = memories.get(key).split("\\|");
                if (values.length > 0) {
                    return values[0];
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }

        /**
         * Field 1 parsed as a long: a record like "Name|118100000|1|5|25000|false" yields
         * 118100000. A non-numeric field throws NumberFormatException. A result of 0 means no
         * usable frequency, which Scan.nextStep relies on to skip empty channels.
         */
        public static long getMemFreq(int bank, int mem) {
            if (bank < 0 || bank >= MAX_BANK || mem < 0 || mem >= MAX_MEM) {
                return 0;
            }
            String key = "MEM" + String.format("%03d", mem) + "BANK" + String.format("%03d", bank);
            if (memories.containsKey(key)) {
                String[] values = memories.get(key).split("\\|");
                if (values.length > 1) {
                    return Long.valueOf(values[1]);
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        /**
         * Field 2 parsed as an int. A record with fewer fields gives 0; this includes a record
         * whose later fields are empty, because split drops them.
         */
        public static int getMemFilter(int bank, int mem) {
            if (bank < 0 || bank >= MAX_BANK || mem < 0 || mem >= MAX_MEM) {
                return 0;
            }
            String key = "MEM" + String.format("%03d", mem) + "BANK" + String.format("%03d", bank);
            if (memories.containsKey(key)) {
                String[] values = memories.get(key).split("\\|");
                if (values.length > 2) {
                    return Integer.valueOf(values[2]);
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        /**
         * Field 3 parsed as an int, read the same way as the filter field; 0 when absent.
         */
        public static int getMemBand(int bank, int mem) {
            if (bank < 0 || bank >= MAX_BANK || mem < 0 || mem >= MAX_MEM) {
                return 0;
            }
            String key = "MEM" + String.format("%03d", mem) + "BANK" + String.format("%03d", bank);
            if (memories.containsKey(key)) {
                String[] values = memories.get(key).split("\\|");
                if (values.length > 3) {
                    return Integer.valueOf(values[3]);
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        /**
         * Field 4 is parsed with Integer.valueOf and then widened to long, so a stored step must
         * fit in an int or parsing throws.
         */
        public static long getMemStep(int bank, int mem) {
            if (bank < 0 || bank >= MAX_BANK || mem < 0 || mem >= MAX_MEM) {
                return 0;
            }
            String key = "MEM" + String.format("%03d", mem) + "BANK" + String.format("%03d", bank);
            if (memories.containsKey(key)) {
                String[] values = memories.get(key).split("\\|");
                if (values.length > 4) {
                    return Integer.valueOf(values[4]);
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        /**
         * Field 5 goes through Boolean.valueOf, which yields true only for the text "true" in any
         * letter case. Every other text, and a missing field, gives false.
         */
        public static boolean getMemATT(int bank, int mem) {
            if (bank < 0 || bank >= MAX_BANK || mem < 0 || mem >= MAX_MEM) {
                return false;
            }
            String key = "MEM" + String.format("%03d", mem) + "BANK" + String.format("%03d", bank);
            if (memories.containsKey(key)) {
                String[] values = memories.get(key).split("\\|");
                if (values.length > 5) {
                    return Boolean.valueOf(values[5]);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Empties only the in-memory map. No saveParam call is made for the removed keys, and the
         * current bank and channel stay as they were.
         */
        public static void clearAllMemories() {
            memories.clear();
        }

    }

    /**
     * Equalizer settings: an on flag, a selected profile number, ten live slider values and a map
     * of named profiles. Each profile is one pipe-separated string, the name followed by ten
     * slider values, stored under "EQUPROFILE" plus the zero-padded profile number.
     */
    public static class Equalizer {

        /**
         * Inclusive limit, since the checks reject only values above it, so 101 profile numbers (0
         * to 100) are accepted. Profile 100 formats as "EQUPROFILE100" because %02d sets a minimum
         * width, not a maximum.
         */
        public static final int MAX_PROF = 100;

        private static boolean equalizer = false;

        private static java.util.HashMap<String, String> equitems = new java.util.HashMap<>();

        private static int equprofile = 0;
        /**
         * Live slider positions indexed 0 to 9, separate from the values stored inside profiles;
         * nothing in this class copies a profile into them.
         */
        private static int[] equsliders = new int[10];

        /**
         * Stores the flag and saves it under the port-prefixed EQUALIZER key; no Receiver method
         * is called.
         */
        public static void setOn(boolean value) {
            equalizer = value;
            Server.Config.saveParam(Server.Port.get() + ".EQUALIZER", String.valueOf(equalizer));
        }

        public static boolean isOn() {
            return equalizer;
        }

        /**
         * Out-of-range numbers are ignored. The number is not checked against the profile map, so
         * a profile with no entry can be selected.
         */
        public static void setCurrentProfile(int profile) {
            if (profile < 0 || profile > MAX_PROF) {
                return;
            }
            equprofile = profile;
            Server.Config.saveParam(Server.Port.get() + ".CURRENTEQUPROFILE", String.valueOf(equprofile));
        }

        public static Integer getCurrentProfile() {
            return equprofile;
        }

        /**
         * An empty values string removes the profile from the map but still saves the empty text
         * under its key. Null is not accepted, since isEmpty is called on it.
         */
        public static void setProfileValues(int profile, String values) {
            if (profile < 0 || profile > MAX_PROF) {
                return;
            }
            String key = "EQUPROFILE" + String.format("%02d", profile);
            if (values.isEmpty()) {
                equitems.remove(key);
            } else {
                equitems.put(key, values);
            }
            Server.Config.saveParam(key, values);
        }

        public static String getProfileValues(int profile) {
            if (profile < 0 || profile > MAX_PROF) {
                return "";
            }
            String key = "EQUPROFILE" + String.format("%02d", profile);
            if (equitems.containsKey(key)) {
                return equitems.get(key);
            } else {
                return "";
            }
        }

        /**
         * Field 0 of the profile string, with the same split rules as Memories.getMemName, so a
         * string made only of separators gives "".
         */
        public static String getProfileName(int profile) {
            if (profile < 0 || profile > MAX_PROF) {
                return "";
            }
            String key = "EQUPROFILE" + String.format("%02d", profile);
            if (equitems.containsKey(key)) {
                String[] values = equitems.get(key).split("\\|");
                if (values.length > 0) {
                    return values[0];
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }

        /**
         * Slider n sits at field n + 1 because field 0 holds the name: for "Flat|2|0|-1|...",
         * slider 0 reads "2" and slider 2 reads "-1". A slider past the end of the split array
         * gives 0, and a non-numeric field throws NumberFormatException.
         */
        public static int getProfileSlider(int profile, int slider) {
            if (profile < 0 || profile > MAX_PROF || slider < 0 || slider > 9) {
                return 0;
            }
            String key = "EQUPROFILE" + String.format("%02d", profile);
            if (equitems.containsKey(key)) {
                String[] values = equitems.get(key).split("\\|");
                if (values.length > slider + 1) {
                    return Integer.valueOf(values[slider + 1]);
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        /**
         * Only the slider index is checked. The value is stored and saved as given, under the port
         * prefix followed by a key such as ".EQUSLIDER3".
         */
        public static void setSlider(int slider, int value) {
            if (slider < 0 || slider > 9) {
                return;
            }
            equsliders[slider] = value;
            Server.Config.saveParam(Server.Port.get() + ".EQUSLIDER" + String.valueOf(slider), String.valueOf(value));
        }

        public static int getSlider(int slider) {
            if (slider < 0 || slider > 9) {
                return 0;
            }
            return equsliders[slider];
        }

        /**
         * Clears the profile map only, without saving and without touching the live sliders or the
         * current profile number.
         */
        public static void clearAllProfiles() {
            equitems.clear();
        }

    }

    /**
     * Scan settings and run state. In FREQUENCY mode the scan walks between two frequency limits
     * by a signed step; in any other mode it walks memory channels bank by bank. The range and
     * option setters save through saveParam, while the run flags are held only in memory.
     */
    public static class Scan {

        private static boolean scanning = false;
        private static boolean paused = false;
        /**
         * Changed by setWaiting and cleared by start and stop; this class reads it back only
         * through isWaiting.
         */
        private static boolean scanwaiting = false;

        private static String scantype = "";
        private static String scanmode = "";
        private static long scanfromfreq = 0;
        private static long scantofreq = 0;
        private static int scanfrombank = 0;
        private static int scantobank = 0;
        private static boolean scanwrite = false;
        private static int scandelay = 0;

        /**
         * Signed amount added on each frequency-mode nextStep call; start derives its sign from
         * the range direction.
         */
        private static long scanstep = 0;

        /**
         * Allowed delay values; scandelay holds an index into this list, not a delay.
         */
        private static java.util.LinkedList<Integer> scandelays = new java.util.LinkedList<>();

        public static void setType(String type) {
            scantype = type;
            Server.Config.saveParam(Server.Port.get() + ".SCANTYPE", scantype);
        }

        public static String getType() {
            return scantype;
        }

        public static void setMode(String mode) {
            scanmode = mode;
            Server.Config.saveParam(Server.Port.get() + ".SCANMODE", mode);
        }

        public static String getMode() {
            return scanmode;
        }

        public static void setFromFreq(long fromfreq) {
            scanfromfreq = fromfreq;
            Server.Config.saveParam(Server.Port.get() + ".SCANFROMFREQ", String.valueOf(scanfromfreq));
        }

        public static long getFromFreq() {
            return scanfromfreq;
        }

        public static void setToFreq(long tofreq) {
            scantofreq = tofreq;
            Server.Config.saveParam(Server.Port.get() + ".SCANTOFREQ", String.valueOf(scantofreq));
        }

        public static long getToFreq() {
            return scantofreq;
        }

        public static void setFromBank(int frombank) {
            scanfrombank = frombank;
            Server.Config.saveParam(Server.Port.get() + ".SCANFROMBANK", String.valueOf(scanfrombank));
        }

        public static int getFromBank() {
            return scanfrombank;
        }

        public static void setToBank(int tobank) {
            scantobank = tobank;
            Server.Config.saveParam(Server.Port.get() + ".SCANTOBANK", String.valueOf(scantobank));
        }

        public static int getToBank() {
            return scantobank;
        }

        public static void setWriteToMem(boolean write) {
            Server.Config.saveParam(Server.Port.get() + ".SCANWRITETOMEM", String.valueOf(write));
            scanwrite = write;
        }

        public static boolean isWriteToMemOn() {
            return scanwrite;
        }

        /**
         * Stores a list index without checking it against scandelays. getDelayValue indexes the
         * list with it, so an index at or past the list size makes that call throw.
         */
        public static void setDelay(int delay) {
            scandelay = delay;
            Server.Config.saveParam(Server.Port.get() + ".SCANDELAY", String.valueOf(scandelay));
        }

        public static int getDelay() {
            return scandelay;
        }

        /**
         * Finds the value's position in the list and selects it: with delays {1, 3, 5}, a value of
         * 3 selects index 1. Values not in the list leave the selection and the saved key
         * unchanged.
         */
        public static void setDelayValue(int value) {
            int index = scandelays.indexOf(value);
            if (index > -1) {
                scandelay = index;
                Server.Config.saveParam(Server.Port.get() + ".SCANDELAY", String.valueOf(scandelay));
            }
        }

        /**
         * Returns 0 for an empty list rather than indexing it.
         */
        public static int getDelayValue() {
            if (scandelays.size() == 0) {
                return 0;
            } else {
                return scandelays.get(scandelay);
            }
        }

        /**
         * Replaces the choices without saving them and without adjusting scandelay, so a
         * previously chosen index can point past the new list.
         */
        public static void setDelays(int... delays) {
            scandelays.clear();
            for (int i = 0; i < delays.length; i++) {
                scandelays.add(delays[i]);
            }
        }

        /**
         * Copies the list into a fresh array, so changing the result does not change the choices.
         */
        public static int[] getDelays() {
            int count = scandelays.size();
            int[] result = new int[count];
            for (int i = 0; i < count; i++) {
                result[i] = scandelays.get(i);
            }
            return result;
        }

        public static boolean isScanning() {
            return scanning;
        }

        public static boolean isPaused() {
            return paused;
        }

        /**
         * Resets the run flags and computes the step, then positions the scan. If the first
         * position is blocked, nextStep moves on; otherwise the first position is selected and
         * Receiver.setScan is called. In memory mode the check uses channel 0 of the first bank.
         */
        public static void start() {
            scanning = true;
            paused = false;
            scanwaiting = false;
            // Direction comes from the sign of the range. From 100000000 to 90000000 with a Step
            // value of 12500 gives -12500, and equal limits give a step of 0.
            setStep(Long.signum(scantofreq - scanfromfreq) * Step.getValue());
            if (scanmode.equals("FREQUENCY")) {
                // nextStep begins from Frequency.get(), the frequency already tuned, not from
                // scanfromfreq.
                if (Frequency.isBlocked(scanfromfreq)) {
                    nextStep();
                } else {
                    Frequency.set(scanfromfreq);
                    Receiver.setScan();
                }
            } else {
                if (Frequency.isBlocked(Memories.getMemFreq(scanfrombank, 0))) {
                    nextStep();
                } else {
                    Memories.setCurrentBank(scanfrombank);
                    Memories.setCurrentMem(0);
                    Receiver.setScan();
                }
            }
        }

        /**
         * Clears every run flag and then makes the same Receiver.setScan call that start makes.
         */
        public static void stop() {
            scanning = false;
            paused = false;
            scanwaiting = false;
            Receiver.setScan();
        }

        /**
         * Pause and resume only flip the flag; nextStep itself does not check it.
         */
        public static void pause() {
            paused = true;
        }

        public static void resume() {
            paused = false;
        }

        public static void setWaiting(boolean waiting) {
            scanwaiting = waiting;
        }

        public static boolean isWaiting() {
            return scanwaiting;
        }

        public static long getStep() {
            return scanstep;
        }

        /**
         * Overrides the step that start computed; the sign decides which wrap rules in nextStep
         * can apply.
         */
        public static void setStep(long step) {
            scanstep = step;
        }

        /**
         * Advances the scan by one position, tunes it, and then calls Receiver.setScan. Each wrap
         * back to the start of the range counts one pass. The count is checked at the top of the
         * loop, so after the third wrap that lands on a blocked position the scan is stopped and
         * nothing is tuned.
         */
        public static void nextStep() {
            boolean validfreq;
            boolean validmem;
            int passcount;
            long newFreq;
            int newBank;
            int newMem;
            if (scanmode.equals("FREQUENCY")) {
                validfreq = false;
                passcount = 0;
                newFreq = Frequency.get();
                while (!validfreq) {
                    if (passcount > 2) {
                        stop();
                        return;
                    }
                    // Four wrap rules cover both range orientations and both step signs. The limit
                    // checked is the end the step moves toward, and the candidate jumps to the
                    // other end instead of continuing by the step. Example: from 100 to 200 with
                    // step 50 and current 180 gives 230, which passes 200, so the candidate
                    // becomes 100 and one pass is counted.
                    newFreq += scanstep;
                    if (scanstep > 0 && scantofreq > scanfromfreq && newFreq > scantofreq) {
                        newFreq = scanfromfreq;
                        passcount++;
                    } else if (scanstep > 0 && scanfromfreq > scantofreq && newFreq > scanfromfreq) {
                        newFreq = scantofreq;
                        passcount++;
                    } else if (scanstep < 0 && scantofreq < scanfromfreq && newFreq < scantofreq) {
                        newFreq = scanfromfreq;
                        passcount++;
                    } else if (scanstep < 0 && scanfromfreq < scantofreq && newFreq < scanfromfreq) {
                        newFreq = scantofreq;
                        passcount++;
                    } else if (scanstep == 0) {
                        // A step of 0 never moves, so each try counts as a pass.
                        passcount++;
                    }
                    // Blocked candidates are not tuned. The loop continues from the blocked
                    // candidate itself, so blocked stretches are stepped across one step at a
                    // time.
                    validfreq = !Frequency.isBlocked(newFreq);
                }
                // Frequency.set silently ignores values outside its own minimum and maximum, so a
                // range reaching past those limits can end here with no frequency change.
                Frequency.set(newFreq);
            } else {
                validmem = false;
                passcount = 0;
                newMem = Memories.getCurrentMem();
                newBank = Memories.getCurrentBank();
                while (!validmem) {
                    if (passcount > 2) {
                        stop();
                        return;
                    }
                    // Channels advance within a bank and roll into the next bank after channel
                    // 999, so bank 2 channel 999 becomes bank 3 channel 0. Passing scantobank
                    // returns to scanfrombank and counts a pass.
                    newMem++;
                    if (newMem > (Memories.MAX_MEM - 1)) {
                        newMem = 0;
                        newBank++;
                        if (newBank > scantobank) {
                            newBank = scanfrombank;
                            passcount++;
                        }
                    }
                    // Channels whose frequency reads 0, either empty or lacking a frequency field,
                    // are skipped without any block check.
                    if (Memories.getMemFreq(newBank, newMem) != 0) {
                        validmem = !Frequency.isBlocked(Memories.getMemFreq(newBank, newMem));
                    }
                }
                // Stores the new position through the range-checked setters, which also save it,
                // and then tunes the channel's frequency.
                Memories.setCurrentMem(newMem);
                Memories.setCurrentBank(newBank);
                Frequency.set(Memories.getMemFreq(newBank, newMem));
            }
            // Reached in both modes once a position is found. The early returns skip it, but
            // stop() has already called Receiver.setScan on those paths.
            Receiver.setScan();
        }

    }

    /**
     * On flag and mode text, both saved under port-prefixed keys. Nothing here calls Receiver or
     * checks the mode text.
     */
    public static class AFSignal {

        private static boolean afsignal = false;
        private static String afsignalmode = "";

        public static void setOn(boolean value) {
            afsignal = value;
            Server.Config.saveParam(Server.Port.get() + ".AFSIGNAL", String.valueOf(afsignal));
        }

        public static boolean isOn() {
            return afsignal;
        }

        public static void setMode(String value) {
            afsignalmode = value;
            Server.Config.saveParam(Server.Port.get() + ".AFSIGNALMODE", afsignalmode);
        }

        public static String getMode() {
            return afsignalmode;
        }

    }

    /**
     * Same index-into-list pattern as the scan delays: spectrogramsampling is a position in
     * spectrogramsamplings, and the on flag is saved like the others.
     */
    public static class Spectrogram {

        private static boolean spectrogram = false;
        private static int spectrogramsampling = 0;

        private static java.util.LinkedList<Integer> spectrogramsamplings = new java.util.LinkedList<>();

        public static void setOn(boolean value) {
            spectrogram = value;
            Server.Config.saveParam(Server.Port.get() + ".SPECTROGRAM", String.valueOf(spectrogram));
        }

        public static boolean isOn() {
            return spectrogram;
        }

        /**
         * The index is stored unchecked. getSamplingValue reads the list at it, so it must stay
         * below the list size.
         */
        public static void setSampling(int sampling) {
            spectrogramsampling = sampling;
            Server.Config.saveParam(Server.Port.get() + ".SPECTROGRAMSAMPLING", String.valueOf(spectrogramsampling));
        }

        public static int getSampling() {
            return spectrogramsampling;
        }

        /**
         * With samplings {256, 512}, a value of 512 selects index 1. Unknown values leave the
         * current index and the saved key unchanged.
         */
        public static void setSamplingValue(int value) {
            int index = spectrogramsamplings.indexOf(value);
            if (index > -1) {
                spectrogramsampling = index;
                Server.Config.saveParam(Server.Port.get() + ".SPECTROGRAMSAMPLING", String.valueOf(spectrogramsampling));
            }
        }

        public static int getSamplingValue() {
            if (spectrogramsamplings.size() == 0) {
                return 0;
            } else {
                return spectrogramsamplings.get(spectrogramsampling);
            }
        }

        /**
         * Replaces the list only; the current index is neither saved nor adjusted.
         */
        public static void setSamplings(int... samplings) {
            spectrogramsamplings.clear();
            for (int i = 0; i < samplings.length; i++) {
                spectrogramsamplings.add(samplings[i]);
            }
        }

        public static int[] getSamplings() {
            int count = spectrogramsamplings.size();
            int[] result = new int[count];
            for (int i = 0; i < count; i++) {
                result[i] = spectrogramsamplings.get(i);
            }
            return result;
        }

    }

    /**
     * Bandscope state: an on flag, a span chosen as an index into a list of span values, and a
     * 512-bin data buffer that Frequency.set shifts or clears whenever the frequency changes.
     */
    public static class Bandscope {

        private static boolean bandscope = false;
        private static int bandscopespan = 0;

        private static java.util.LinkedList<Integer> bandscopespans = new java.util.LinkedList<>();

        /**
         * Fixed at 512 bins; move and the bin conversion in Frequency.set both assume this size.
         */
        private static double[] bandscopedata = new double[512];

        /**
         * Unlike most on flags here, changing this one also calls Receiver.setBandscope after
         * saving.
         */
        public static void setOn(boolean value) {
            bandscope = value;
            Server.Config.saveParam(Server.Port.get() + ".BANDSCOPE", String.valueOf(bandscope));
            Receiver.setBandscope();
        }

        public static boolean isOn() {
            return bandscope;
        }

        public static void setSpan(int span) {
            bandscopespan = span;
            Server.Config.saveParam(Server.Port.get() + ".BANDSCOPESPAN", String.valueOf(bandscopespan));
        }

        public static int getSpan() {
            return bandscopespan;
        }

        /**
         * Unlike Scan.setDelayValue, an unknown value is not ignored: it selects index 0. The
         * index is saved in both cases.
         */
        public static void setSpanValue(int value) {
            int index = bandscopespans.indexOf(value);
            if (index > -1) {
                bandscopespan = index;
            } else {
                bandscopespan = 0;
            }
            Server.Config.saveParam(Server.Port.get() + ".BANDSCOPESPAN", String.valueOf(bandscopespan));
        }

        /**
         * An index past the end is clamped to the last entry rather than throwing: with spans
         * {100, 200} and index 5 the result is 200. An empty list gives 0, which Frequency.set
         * treats as having no span, so it clears the buffer.
         */
        public static int getSpanValue() {
            if (bandscopespans.size() == 0) {
                return 0;
            } else if (bandscopespans.size() < (bandscopespan + 1)) {
                return bandscopespans.get(bandscopespans.size() - 1);
            } else {
                return bandscopespans.get(bandscopespan);
            }
        }

        public static void setSpans(int... spans) {
            bandscopespans.clear();
            for (int i = 0; i < spans.length; i++) {
                bandscopespans.add(spans[i]);
            }
        }

        /**
         * Widens each stored int to long in a fresh array.
         */
        public static long[] getSpans() {
            int count = bandscopespans.size();
            long[] result = new long[count];
            for (int i = 0; i < count; i++) {
                result[i] = bandscopespans.get(i);
            }
            return result;
        }

        /**
         * Copies all of v into the buffer starting at index start. start + v.length must not
         * exceed 512, or System.arraycopy throws IndexOutOfBoundsException and copies nothing.
         */
        public static void setData(int start, double[] v) {
            System.arraycopy(v, 0, bandscopedata, start, v.length);
        }

        /**
         * Returns the buffer itself, not a copy, so later setData, move and clearData calls change
         * what the caller holds.
         */
        public static double[] getData() {
            return bandscopedata;
        }

        public static void clearData() {
            for (int i = 0; i < bandscopedata.length; i++) {
                bandscopedata[i] = 0;
            }
        }

        /**
         * Shifts the bins so bin i takes the value of bin i + delta, and zeroes bins whose source
         * lies outside 0 to 511. The loop runs upward for a positive delta and downward otherwise,
         * so each source is read before it is overwritten. Example: delta 3 gives data[0] =
         * data[3] and data[5] = data[8], while top bins whose source would pass 511 become 0.
         */
        public static void move(int delta) {
            int source;
            for (int i = (delta > 0) ? 0 : 511; i != ((delta > 0) ? 512 : -1); i += (delta > 0) ? 1 : -1) {
                source = i + delta;
                if (source < 0 || source > 511) {
                    bandscopedata[i] = 0;
                } else {
                    bandscopedata[i] = bandscopedata[source];
                }
            }
        }

    }

    /**
     * Station details. Station, town, country, operator, email, web page, latitude and longitude
     * are saved under plain keys, while antenna and receiver use the Server.Port.get() prefix.
     */
    public static class LocalData {

        private static String antenna = "";
        private static String country = "";
        private static String email = "";
        private static String webpage = "";
        private static double latitude = 0.0;
        private static double longitude = 0.0;
        private static String operator = "";
        private static String receiver = "";
        private static String station = "";
        private static String town = "";
        private static String siteID = "";

        /**
         * String.valueOf turns a null argument into the text "null" for saving, while the field
         * itself holds null; the same applies to every text setter here.
         */
        public static void setStation(String station) {
            LocalData.station = station;
            Server.Config.saveParam("STATION", String.valueOf(station));
        }

        public static String getStation() {
            return station;
        }

        public static void setAntenna(String antenna) {
            LocalData.antenna = antenna;
            Server.Config.saveParam(Server.Port.get() + ".ANTENNA", String.valueOf(antenna));
        }

        public static String getAntenna() {
            return antenna;
        }

        public static void setTown(String town) {
            LocalData.town = town;
            Server.Config.saveParam("TOWN", String.valueOf(town));
        }

        public static String getTown() {
            return town;
        }

        public static void setCountry(String country) {
            LocalData.country = country;
            Server.Config.saveParam("COUNTRY", String.valueOf(country));
        }

        public static String getCountry() {
            return country;
        }

        public static void setOperator(String operator) {
            LocalData.operator = operator;
            Server.Config.saveParam("OPERATOR", String.valueOf(operator));
        }

        public static String getOperator() {
            return operator;
        }

        public static void setEmail(String email) {
            LocalData.email = email;
            Server.Config.saveParam("EMAIL", String.valueOf(email));
        }

        public static String getEmail() {
            return email;
        }

        public static void setWebPage(String webpage) {
            LocalData.webpage = webpage;
            Server.Config.saveParam("WEBPAGE", String.valueOf(webpage));
        }

        public static String getWebPage() {
            return webpage;
        }

        public static void setReceiver(String receiver) {
            LocalData.receiver = receiver;
            Server.Config.saveParam(Server.Port.get() + ".RECEIVER", String.valueOf(receiver));
        }

        public static String getReceiver() {
            return receiver;
        }

        public static void setLatitude(double latitude) {
            LocalData.latitude = latitude;
            Server.Config.saveParam("LATITUDE", String.valueOf(latitude));
        }

        public static double getLatitude() {
            return latitude;
        }

        public static void setLongitude(double longitude) {
            LocalData.longitude = longitude;
            Server.Config.saveParam("LONGITUDE", String.valueOf(longitude));
        }

        public static double getLongitude() {
            return longitude;
        }

    }

    /**
     * Pass-band and remove-band filters, each an on flag with lower and upper limits. Every setter
     * saves the full triple as one value, so the key always holds all three current settings, such
     * as "true|300|3000" after setting on, 300 and 3000. The limits are not checked, and no
     * Receiver method is called.
     */
    public static class BandFilter {

        private static boolean passbandfilter = false;
        private static boolean removebandfilter = false;
        private static int passbandfilterlower = 0;
        private static int passbandfilterupper = 0;
        private static int removebandfilterlower = 0;
        private static int removebandfilterupper = 0;

        public static void setPassBandOn(boolean value) {
            passbandfilter = value;
            Server.Config.saveParam(Server.Port.get() + ".PASSBANDFILTER", String.valueOf(passbandfilter)
                    + "|" + String.valueOf(passbandfilterlower) + "|" + String.valueOf(passbandfilterupper));
        }

        public static void setPassBandLowerFreq(int freq) {
            passbandfilterlower = freq;
            Server.Config.saveParam(Server.Port.get() + ".PASSBANDFILTER", String.valueOf(passbandfilter)
                    + "|" + String.valueOf(passbandfilterlower) + "|" + String.valueOf(passbandfilterupper));
        }

        public static void setPassBandUpperFreq(int freq) {
            passbandfilterupper = freq;
            Server.Config.saveParam(Server.Port.get() + ".PASSBANDFILTER", String.valueOf(passbandfilter)
                    + "|" + String.valueOf(passbandfilterlower) + "|" + String.valueOf(passbandfilterupper));
        }

        public static void setRemoveBandOn(boolean value) {
            removebandfilter = value;
            Server.Config.saveParam(Server.Port.get() + ".REMOVEBANDFILTER", String.valueOf(removebandfilter)
                    + "|" + String.valueOf(removebandfilterlower) + "|" + String.valueOf(removebandfilterupper));
        }

        public static void setRemoveBandLowerFreq(int freq) {
            removebandfilterlower = freq;
            Server.Config.saveParam(Server.Port.get() + ".REMOVEBANDFILTER", String.valueOf(removebandfilter)
                    + "|" + String.valueOf(removebandfilterlower) + "|" + String.valueOf(removebandfilterupper));
        }

        public static void setRemoveBandUpperFreq(int freq) {
            removebandfilterupper = freq;
            Server.Config.saveParam(Server.Port.get() + ".REMOVEBANDFILTER", String.valueOf(removebandfilter)
                    + "|" + String.valueOf(removebandfilterlower) + "|" + String.valueOf(removebandfilterupper));
        }

        public static boolean isPassBandOn() {
            return passbandfilter;
        }

        public static Integer getPassBandLowerFreq() {
            return passbandfilterlower;
        }

        public static Integer getPassBandUpperFreq() {
            return passbandfilterupper;
        }

        public static boolean isRemoveBandOn() {
            return removebandfilter;
        }

        public static Integer getRemoveBandLowerFreq() {
            return removebandfilterlower;
        }

        public static Integer getRemoveBandUpperFreq() {
            return removebandfilterupper;
        }

    }

    /**
     * Tuned frequency with limits, a knob angle, block lists per user level, and listeners
     * notified after every accepted change.
     */
    public static class Frequency {

        private static long frequency = 0;
        private static int angle = 0;

        /**
         * Inclusive limits checked by set. setMaxFrequency changes the upper one; the lower one
         * has no setter here.
         */
        private static long maxfrequency = 1299999999L;
        private static long minfrequency = 10000L;

        /**
         * Ten slots each, indexed by user level. Entries start null, and the getters turn a null
         * entry into empty text.
         */
        private static String[] blockfreqmode = new String[10];
        private static String[] blockfreqlist = new String[10];

        /**
         * Chained through AWTEventMulticaster, so every added listener receives each notification.
         */
        private static java.awt.event.ActionListener actionlistener = null;

        /**
         * Values outside the limits are ignored, with no save and no listener call. The field is
         * stored before Receiver.setFrequency and Receiver.setBandscope run. The bandscope buffer
         * is updated before listeners fire, so listeners see both the new frequency and the
         * shifted data.
         */
        public static void set(long frequency) {
            if (frequency > maxfrequency || frequency < minfrequency) {
                return;
            }
            long delta;
            long old_freq = Frequency.frequency;
            Frequency.frequency = frequency;
            Server.Config.saveParam(Server.Port.get() + ".FREQUENCY", String.valueOf(frequency));
            Receiver.setFrequency();
            Receiver.setBandscope();
            if (Bandscope.getSpanValue() > 0) {
                // Converts the frequency change into bins, treating the 512 bins as covering span
                // × 1000 frequency units. The division runs first in long arithmetic and
                // truncates. With a span value of 10000, a rise of 100000 gives 10, times 512 is
                // 5120, divided by 1000 is 5 bins. Changes smaller than one span give 0. A shift
                // of more than 10 bins clears the buffer instead of moving it.
                delta = (int) ((frequency - old_freq) / Bandscope.getSpanValue() * 512L / 1000L);
                if (Math.abs(delta) > 10) {
                    Bandscope.clearData();
                } else {
                    Bandscope.move((int) delta);
                }
            } else {
                Bandscope.clearData();
            }
            if (actionlistener != null) {
                // The event argument is null, so listeners must read the new value through get()
                // rather than from the event.
                actionlistener.actionPerformed(null);
            }
        }

        public static long get() {
            return frequency;
        }

        /**
         * Keeps the sign and reduces the magnitude modulo 360: 370 becomes 10 and -725 becomes -5.
         */
        public static void setAngle(int angle) {
            Frequency.angle = (int) (Math.signum(angle) * (Math.abs(angle) % 360));
            Server.Config.saveParam(Server.Port.get() + ".FREQKNOBANGLE", String.valueOf(Frequency.angle));
        }

        public static int getAngle() {
            return angle;
        }

        /**
         * Clamps the current frequency directly, without saveParam, Receiver calls, a bandscope
         * update or a listener notification.
         */
        public static void setMaxFrequency(long maxfreq) {
            maxfrequency = maxfreq;
            if (frequency > maxfrequency) {
                frequency = maxfrequency;
            }
        }

        public static long getMaxFrequency() {
            return maxfrequency;
        }

        public static void addListener(java.awt.event.ActionListener l) {
            actionlistener = java.awt.AWTEventMulticaster.add(actionlistener, l);
        }

        public static void removeListener(java.awt.event.ActionListener l) {
            actionlistener = java.awt.AWTEventMulticaster.remove(actionlistener, l);
        }

        /**
         * The level is used as an array index without a check, so anything outside 0 to 9 throws
         * ArrayIndexOutOfBoundsException; the same holds for the other three accessors.
         */
        public static void setBlockFreqMode(int level, String blockfreqmode) {
            Frequency.blockfreqmode[level] = blockfreqmode;
        }

        public static String getBlockFreqMode(int level) {
            if (blockfreqmode[level] == null) {
                blockfreqmode[level] = "";
            }
            return blockfreqmode[level];
        }

        public static void setBlockFreqList(int level, String blockfreqlist) {
            Frequency.blockfreqlist[level] = blockfreqlist;
        }

        public static String getBlockFreqList(int level) {
            if (blockfreqlist[level] == null) {
                blockfreqlist[level] = "";
            }
            return blockfreqlist[level];
        }

        /**
         * Decides whether a frequency is off limits for the current user level; with the port
         * neither open nor listening, nothing is blocked. Each level list is a pipe-separated set
         * of inclusive "from:to" ranges. Mode "ALLOW" blocks everything except listed ranges; any
         * other mode allows everything except listed ranges. Example: mode "ALLOW" with
         * "100:200|500:600" allows 150 and blocks 300.
         */
        public static boolean isBlocked(long freq) {
            if (!Server.Port.isOpen() && !Server.Port.isListening()) {
                return false;
            }
            // The text from getUserLevel must parse as an integer from 0 to 9 to index the arrays.
            int level = Integer.valueOf(Server.Config.getUserLevel());
            // A level's list must have been set, or read once through getBlockFreqList, before
            // this runs, because the slot is read directly here and a null slot cannot be split.
            String[] rangelist = blockfreqlist[level].split("\\|");
            boolean blk = getBlockFreqMode(level).equals("ALLOW");
            int index;
            long from;
            long to;
            for (String r : rangelist) {
                index = r.indexOf(":");
                // Entries without a colon are skipped, including the single empty entry that an
                // empty list splits into. Only the first matching range counts.
                if (index > -1) {
                    from = Long.valueOf(r.substring(0, index));
                    to = Long.valueOf(r.substring(index + 1));
                    if (freq >= from && freq <= to) {
                        blk = !blk;
                        break;
                    }
                }
            }
            return blk;
        }

    }

    /**
     * Tuning steps held as a list of values plus a selected index. add keeps the list ascending if
     * it already was, while setSteps stores values in the order given.
     */
    public static class Step {

        /**
         * Index into steps, not a step size; it becomes -1 after setSteps with an empty array.
         */
        private static int step = 0;

        private static java.util.LinkedList<Long> steps = new java.util.LinkedList<>();

        /**
         * Accepts only an index into the current list, so on an empty list every call is ignored.
         */
        public static void set(int step) {
            if (step < 0 || step >= steps.size()) {
                return;
            }
            Step.step = step;
            Server.Config.saveParam(Server.Port.get() + ".STEP", String.valueOf(step));
        }

        public static int get() {
            return step;
        }

        /**
         * Selects the position of a listed value; unlisted values change nothing. The long
         * argument is boxed to Long, so it matches entries of equal value.
         */
        public static void setValue(long value) {
            int index = steps.indexOf(value);
            if (index > -1) {
                step = index;
                Server.Config.saveParam(Server.Port.get() + ".STEP", String.valueOf(step));
            }
        }

        /**
         * Returns 0 for an empty list or a stale index. Scan.start multiplies this value by the
         * direction sign, so a 0 here gives a scan step of 0.
         */
        public static long getValue() {
            if (step < 0 || step >= steps.size()) {
                return 0;
            } else {
                return steps.get(step);
            }
        }

        /**
         * Replaces the list in the given order and saves it joined through
         * Utils.arrayLongToString. An index beyond the new list is clamped to the last entry and
         * saved, so index 4 with three new values becomes 2.
         */
        public static void setSteps(long... values) {
            steps.clear();
            for (int i = 0; i < values.length; i++) {
                steps.add(values[i]);
            }
            Server.Config.saveParam(Server.Port.get() + ".STEPS", Utils.arrayLongToString(values));
            if (step >= steps.size()) {
                step = steps.size() - 1;
                Server.Config.saveParam(Server.Port.get() + ".STEP", String.valueOf(step));
            }
        }

        public static long[] getSteps() {
            int count = steps.size();
            long[] result = new long[count];
            for (int i = 0; i < count; i++) {
                result[i] = steps.get(i);
            }
            return result;
        }

        public static boolean exists(long value) {
            return steps.contains(value);
        }

        /**
         * Inserts before the first larger entry and selects that position: {100, 1000, 5000} plus
         * 2500 gives {100, 1000, 2500, 5000} with index 2. A value larger than every entry, or any
         * value added to an empty list, goes to the end. Duplicates are not checked: adding 1000
         * again places a second 1000 after the first, so exists can be called first.
         */
        public static void add(long value) {
            boolean inserted = false;
            for (int i = 0; i < steps.size(); i++) {
                if (value < steps.get(i)) {
                    steps.add(i, value);
                    inserted = true;
                    step = i;
                    break;
                }
            }
            if (!inserted) {
                steps.addLast(value);
                step = steps.size() - 1;
            }
            Server.Config.saveParam(Server.Port.get() + ".STEPS", Utils.arrayLongToString(getSteps()));
            Server.Config.saveParam(Server.Port.get() + ".STEP", String.valueOf(step));
        }

        /**
         * Removes the first equal entry and selects the entry that moves into its place. If the
         * last entry was removed, the index moves back one. If the list became empty, a 0 entry is
         * added so index 0 stays valid. Example: {100, 1000} minus 1000 selects index 0. An
         * unlisted value changes nothing, but the list and index are saved again.
         */
        public static void remove(long value) {
            int p = steps.indexOf(value);
            if (p > -1) {
                steps.remove(p);
                if (p == steps.size()) {
                    if (p == 0) {
                        steps.add(0L);
                    } else {
                        p--;
                    }
                }
                step = p;
            }
            Server.Config.saveParam(Server.Port.get() + ".STEPS", Utils.arrayLongToString(getSteps()));
            Server.Config.saveParam(Server.Port.get() + ".STEP", String.valueOf(step));
        }

        /**
         * Formats a step size with a unit: whole hertz below 1000, kilohertz below 1000000,
         * otherwise megahertz, with two decimals reduced by trimming zeros. 500 gives "500Hz",
         * 12500 gives "12.50" and then "12.5kHz", 5000 gives "5.00" and then "5kHz", and 2500000
         * gives "2.5MHz".
         */
        public static String getDescription(long step) {
            String text;
            int length;
            if (step < 1e3) {
                return String.valueOf(step) + "Hz";
            } else if (step < 1e6) {
                // String.format follows the default locale, so a comma or space in the output is
                // turned into a point, keeping the text readable by getValueFromDesc.
                text = String.format("%.2f", step / 1e3).replace(",", ".").replace(" ", ".");
                length = text.length();
                if (text.substring(length - 1, length).equals("0")) {
                    text = text.substring(0, length - 1);
                }
                // Only a text whose trailing zero was removed can end in ".0", and length still
                // holds the untrimmed length: "5.0" is cut to "5", while "5.05" stays.
                if (text.endsWith(".0")) {
                    text = text.substring(0, length - 3);
                }
                text += "kHz";
            } else {
                text = String.format("%.2f", step / 1e6).replace(",", ".").replace(" ", ".");
                length = text.length();
                if (text.substring(length - 1, length).equals("0")) {
                    text = text.substring(0, length - 1);
                }
                if (text.endsWith(".0")) {
                    text = text.substring(0, length - 3);
                }
                text += "MHz";
            }
            return text;
        }

        /**
         * Inverse of getDescription. MHz is tested before kHz, and kHz before Hz, because "Hz" is
         * contained in both longer units: "12.5kHz" becomes 12.5 × 1000 = 12500. The product is
         * cast to long, dropping any fraction. Text with no unit gives -1, and a non-numeric
         * number part throws NumberFormatException.
         */
        public static long getValueFromDesc(String desc) {
            double value;
            if (desc.indexOf("MHz") > -1) {
                desc = desc.replace("MHz", "");
                value = Double.valueOf(desc);
                return (long) (value * 1e6);
            } else if (desc.indexOf("kHz") > -1) {
                desc = desc.replace("kHz", "");
                value = Double.valueOf(desc);
                return (long) (value * 1e3);
            } else if (desc.indexOf("Hz") > -1) {
                desc = desc.replace("Hz", "");
                value = Double.valueOf(desc);
                return (long) value;
            } else {
                return -1;
            }
        }

    }

    public static class IFShift {

        private static int ifshift = 0;

        /**
         * Values 0 to 255 inclusive are stored, saved and then sent through Receiver.setIFShift;
         * anything else is ignored.
         */
        public static void set(int ifshift) {
            if (ifshift < 0 || ifshift > 255) {
                return;
            }
            IFShift.ifshift = ifshift;
            Server.Config.saveParam(Server.Port.get() + ".IFSHIFT", String.valueOf(ifshift));
            Receiver.setIFShift();
        }

        public static Integer get() {
            return ifshift;
        }

    }

    /**
     * Latest meter and indicator readings, held only in these fields: none of these setters calls
     * saveParam or a Receiver method.
     */
    public static class Signal {

        private static int smeter = 0;
        private static boolean busy = false;
        private static boolean vsc = false;
        private static boolean shiftright = false;
        private static boolean shiftleft = false;

        /**
         * Values outside 0 to 255 are dropped, and the previous reading stays.
         */
        public static void setSMeter(int smeter) {
            if (smeter < 0 || smeter > 255) {
                return;
            }
            Signal.smeter = smeter;
        }

        public static int getSMeter() {
            return smeter;
        }

        public static void setBusyOn(boolean busy) {
            Signal.busy = busy;
        }

        public static boolean isBusyOn() {
            return busy;
        }

        public static void setVSCOn(boolean vsc) {
            Signal.vsc = vsc;
        }

        public static boolean isVSCOn() {
            return vsc;
        }

        public static void setShiftRight(boolean shiftright) {
            Signal.shiftright = shiftright;
        }

        public static boolean isShiftRightOn() {
            return shiftright;
        }

        public static void setShiftLeft(boolean shiftleft) {
            Signal.shiftleft = shiftleft;
        }

        public static boolean isShiftLeftOn() {
            return shiftleft;
        }

    }

    /**
     * Gain and mute are saved and forwarded to Receiver; local mute is held only in its field.
     */
    public static class AFGain {

        private static int afgain = 0;
        private static boolean mute = false;
        private static boolean localmute = false;

        /**
         * Gain outside 0 to 255 is ignored; a valid value is saved before Receiver.setAFGain is
         * called.
         */
        public static void set(int afgain) {
            if (afgain < 0 || afgain > 255) {
                return;
            }
            AFGain.afgain = afgain;
            Server.Config.saveParam(Server.Port.get() + ".AFGAIN", String.valueOf(afgain));
            Receiver.setAFGain();
        }

        public static int get() {
            return afgain;
        }

        public static void setMute(boolean mute) {
            AFGain.mute = mute;
            Server.Config.saveParam(Server.Port.get() + ".MUTE", String.valueOf(mute));
            Receiver.setMute();
        }

        public static boolean isMuteOn() {
            return mute;
        }

        public static void setLocalMute(boolean localmute) {
            AFGain.localmute = localmute;
        }

        public static boolean isLocalMuteOn() {
            return localmute;
        }

    }

    public static class Squelch {

        private static int squelch = 0;
        private static boolean monitor = false;

        /**
         * Same 0 to 255 rule and save-then-Receiver order as AFGain.set.
         */
        public static void set(int squelch) {
            if (squelch < 0 || squelch > 255) {
                return;
            }
            Squelch.squelch = squelch;
            Server.Config.saveParam(Server.Port.get() + ".SQUELCH", String.valueOf(squelch));
            Receiver.setSquelch();
        }

        public static int get() {
            return squelch;
        }

        /**
         * Not range-checked; saved and then forwarded through Receiver.setMonitor.
         */
        public static void setMonitor(boolean monitor) {
            Squelch.monitor = monitor;
            Server.Config.saveParam(Server.Port.get() + ".MONITOR", String.valueOf(monitor));
            Receiver.setMonitor();
        }

        public static boolean isMonitorOn() {
            return monitor;
        }

    }

    /**
     * Filter indexes 0 to 4 and their width labels. getValueFromDesc is the exact inverse of
     * getDescription and returns -1 for any other text, matching the "ERR" label for indexes
     * outside the range.
     */
    public static class Filter {

        private static int filter = 0;

        /**
         * Indexes outside 0 to 4 are ignored; a valid one is saved and then Receiver.setFilter is
         * called. Band.set calls this to keep the filter within the widths its mode accepts.
         */
        public static void set(int filter) {
            if (filter < 0 || filter > 4) {
                return;
            }
            Filter.filter = filter;
            Server.Config.saveParam(Server.Port.get() + ".FILTER", String.valueOf(filter));
            Receiver.setFilter();
        }

        public static int get() {
            return filter;
        }

        public static String getDescription(int filter) {
            switch (filter) {
                case 0:
                    return "2.8k";
                case 1:
                    return "6k";
                case 2:
                    return "15k";
                case 3:
                    return "50k";
                case 4:
                    return "230k";
                default:
                    return "ERR";
            }
        }

        public static int getValueFromDesc(String desc) {
            if (desc.equals("2.8k")) {
                return 0;
            } else if (desc.equals("6k")) {
                return 1;
            } else if (desc.equals("15k")) {
                return 2;
            } else if (desc.equals("50k")) {
                return 3;
            } else if (desc.equals("230k")) {
                return 4;
            } else {
                return -1;
            }
        }

    }

    /**
     * Mode indexes 0 to 3, 5 and 6. Index 4 has no label, set refuses it, and getValueFromDesc
     * never returns it.
     */
    public static class Band {

        private static int band = 0;

        /**
         * After the band is saved and Receiver.setBand is called, the current filter is pulled
         * into the range each mode accepts. LSB, USB and CW allow at most index 1, AM at most 3,
         * FM 1 to 3, and WFM at least 3. Example: filter 4 and then band 0 calls Filter.set(1),
         * which is itself saved and sent to Receiver after the band.
         */
        public static void set(int band) {
            if (band < 0 || band > 6 || band == 4) {
                return;
            }
            Band.band = band;
            Server.Config.saveParam(Server.Port.get() + ".BAND", String.valueOf(band));
            Receiver.setBand();
            switch (band) {
                case 0:
                    if (Filter.get() > 1) {
                        Filter.set(1);
                    }
                    break;
                case 1:
                    if (Filter.get() > 1) {
                        Filter.set(1);
                    }
                    break;
                case 2:
                    if (Filter.get() == 4) {
                        Filter.set(3);
                    }
                    break;
                case 3:
                    if (Filter.get() > 1) {
                        Filter.set(1);
                    }
                    break;
                case 5:
                    if (Filter.get() == 0) {
                        Filter.set(1);
                    } else if (Filter.get() == 4) {
                        Filter.set(3);
                    }
                    break;
                case 6:
                    if (Filter.get() < 3) {
                        Filter.set(3);
                    }
                    break;
                default:
                    break;
            }
        }

        public static int get() {
            return band;
        }

        public static String getDescription(int band) {
            switch (band) {
                case 0:
                    return "LSB";
                case 1:
                    return "USB";
                case 2:
                    return "AM";
                case 3:
                    return "CW";
                case 5:
                    return "FM";
                case 6:
                    return "WFM";
                default:
                    return "ERR";
            }
        }

        public static int getValueFromDesc(String desc) {
            if (desc.equals("LSB")) {
                return 0;
            } else if (desc.equals("USB")) {
                return 1;
            } else if (desc.equals("AM")) {
                return 2;
            } else if (desc.equals("CW")) {
                return 3;
            } else if (desc.equals("FM")) {
                return 5;
            } else if (desc.equals("WFM")) {
                return 6;
            } else {
                return -1;
            }
        }

    }

    /**
     * Saved and forwarded to Receiver.setVSC. It is separate from Signal.isVSCOn, which has its
     * own field and setter.
     */
    public static class VSC {

        private static boolean vsc = false;

        public static void setOn(boolean vsc) {
            VSC.vsc = vsc;
            Server.Config.saveParam(Server.Port.get() + ".VSC", String.valueOf(vsc));
            Receiver.setVSC();
        }

        public static boolean isOn() {
            return vsc;
        }

    }

    /**
     * Saved only; unlike the neighbouring flags, no Receiver method is called.
     */
    public static class AFC {

        private static boolean afc = false;

        public static void setOn(boolean afc) {
            AFC.afc = afc;
            Server.Config.saveParam(Server.Port.get() + ".AFC", String.valueOf(afc));
        }

        public static boolean isOn() {
            return afc;
        }

    }

    /**
     * NB, ATT and AGC share one pattern: store the flag, save it under its port-prefixed key, then
     * call the matching Receiver method.
     */
    public static class NB {

        private static boolean nb = false;

        public static void setOn(boolean nb) {
            NB.nb = nb;
            Server.Config.saveParam(Server.Port.get() + ".NB", String.valueOf(nb));
            Receiver.setNB();
        }

        public static boolean isOn() {
            return nb;
        }

    }

    public static class ATT {

        private static boolean att = false;

        public static void setOn(boolean att) {
            ATT.att = att;
            Server.Config.saveParam(Server.Port.get() + ".ATT", String.valueOf(att));
            Receiver.setATT();
        }

        public static boolean isOn() {
            return att;
        }

    }

    public static class AGC {

        private static boolean agc = false;

        public static void setOn(boolean agc) {
            AGC.agc = agc;
            Server.Config.saveParam(Server.Port.get() + ".AGC", String.valueOf(agc));
            Receiver.setAGC();
        }

        public static boolean isOn() {
            return agc;
        }

    }

    /**
     * Recording flags follow the reply of Server.Files.record: each command changes them only when
     * the reply equals "OK", so any other reply leaves them as they were. The reply must not be
     * null, since equals is called on it.
     */
    public static class Record {

        private static boolean recording = false;
        private static boolean paused = false;
        private static boolean usesquelch = false;
        /**
         * Set from outside through setCounter and never saved; this class does not advance it.
         */
        private static double counter = 0;

        public static Boolean isRecording() {
            return recording;
        }

        public static Boolean isPaused() {
            return paused;
        }

        public static void setUseSquelchOn(boolean usesquelch) {
            Record.usesquelch = usesquelch;
            Server.Config.saveParam(Server.Port.get() + ".RECORDUSESQUELCH", String.valueOf(usesquelch));
        }

        public static boolean isUseSquelchOn() {
            return usesquelch;
        }

        /**
         * Takes a boxed Double that is unboxed on assignment, so null throws NullPointerException.
         */
        public static void setCounter(Double counter) {
            Record.counter = counter;
        }

        public static double getCounter() {
            return counter;
        }

        /**
         * A successful start also clears paused, so starting while paused leaves an unpaused
         * recording.
         */
        public static void start() {
            if (Server.Files.record("START").equals("OK")) {
                recording = true;
                paused = false;
            }
        }

        public static void stop() {
            if (Server.Files.record("STOP").equals("OK")) {
                recording = false;
                paused = false;
            }
        }

        /**
         * pause and resume do not check the recording flag; they depend only on the reply.
         */
        public static void pause() {
            if (Server.Files.record("PAUSE").equals("OK")) {
                paused = true;
            }
        }

        public static void resume() {
            if (Server.Files.record("RESUME").equals("OK")) {
                paused = false;
            }
        }

    }

    /**
     * DSP, notch and noise-reduction settings; each setter saves and then calls its Receiver
     * method.
     */
    public static class DSP {

        private static boolean dsp = false;
        private static boolean anf = false;
        private static int nr = 0;

        public static void setOn(boolean dsp) {
            DSP.dsp = dsp;
            Server.Config.saveParam(Server.Port.get() + ".DSP", String.valueOf(dsp));
            Receiver.setDSP();
        }

        public static boolean isOn() {
            return dsp;
        }

        public static void setANFOn(boolean anf) {
            DSP.anf = anf;
            Server.Config.saveParam(Server.Port.get() + ".ANF", String.valueOf(anf));
            Receiver.setANF();
        }

        public static boolean isANFOn() {
            return anf;
        }

        /**
         * Noise-reduction levels 0 to 15 are accepted; others are ignored without saving.
         */
        public static void setNR(int nr) {
            if (nr < 0 || nr > 15) {
                return;
            }
            DSP.nr = nr;
            Server.Config.saveParam(Server.Port.get() + ".NR", String.valueOf(nr));
            Receiver.setNR();
        }

        public static int getNR() {
            return nr;
        }

    }

    /**
     * Eight colours, all null until a setter runs, so the getters may return null. Each colour has
     * two setters: one takes a Color, and one takes the saved text form, which is '&' followed by
     * six hex digits.
     */
    public static class Colors {

        private static java.awt.Color colorMainPanel = null;
        private static java.awt.Color colorSecondaryPanel = null;
        private static java.awt.Color colorBandscopePanel = null;
        private static java.awt.Color colorAFSignalPanel = null;
        private static java.awt.Color colorSpectrogramPanel = null;

        private static java.awt.Color colorBandscopeDisplay = null;
        private static java.awt.Color colorAFSignalDisplay = null;
        private static java.awt.Color colorSpectrogramDisplay = null;

        public static java.awt.Color getMainPanel() {
            return colorMainPanel;
        }

        public static java.awt.Color getSecondaryPanel() {
            return colorSecondaryPanel;
        }

        public static java.awt.Color getBandscopePanel() {
            return colorBandscopePanel;
        }

        public static java.awt.Color getAFSignalPanel() {
            return colorAFSignalPanel;
        }

        public static java.awt.Color getSpectrogramPanel() {
            return colorSpectrogramPanel;
        }

        public static java.awt.Color getBandscopeDisplay() {
            return colorBandscopeDisplay;
        }

        public static java.awt.Color getAFSignalDisplay() {
            return colorAFSignalDisplay;
        }

        public static java.awt.Color getSpectrogramDisplay() {
            return colorSpectrogramDisplay;
        }

        /**
         * getRGB gives an ARGB int, which for an opaque colour formats as eight hex digits;
         * substring(2) drops the two alpha digits. Opaque red 0xFFFF0000 becomes "ffff0000", then
         * "FF0000", and is saved as "&FF0000". The other Color setters follow the same steps.
         */
        public static void setMainPanel(java.awt.Color color) {
            colorMainPanel = color;
            Server.Config.saveParam("COLORMAINPANEL", "&" + String.format("%06x", color.getRGB()).substring(2).toUpperCase());
        }

        public static void setSecondaryPanel(java.awt.Color color) {
            colorSecondaryPanel = color;
            Server.Config.saveParam("COLORSECONDARYPANEL", "&" + String.format("%06x", color.getRGB()).substring(2).toUpperCase());
        }

        public static void setBandscopePanel(java.awt.Color color) {
            colorBandscopePanel = color;
            Server.Config.saveParam("COLORBANDSCOPEPANEL", "&" + String.format("%06x", color.getRGB()).substring(2).toUpperCase());
        }

        public static void setAFSignalPanel(java.awt.Color color) {
            colorAFSignalPanel = color;
            Server.Config.saveParam("COLORAFSIGNALPANEL", "&" + String.format("%06x", color.getRGB()).substring(2).toUpperCase());
        }

        public static void setSpectrogramPanel(java.awt.Color color) {
            colorSpectrogramPanel = color;
            Server.Config.saveParam("COLORSPECTROGRAMPANEL", "&" + String.format("%06x", color.getRGB()).substring(2).toUpperCase());
        }

        public static void setBandscopeDisplay(java.awt.Color color) {
            colorBandscopeDisplay = color;
            Server.Config.saveParam("COLORBANDSCOPEDISPLAY", "&" + String.format("%06x", color.getRGB()).substring(2).toUpperCase());
        }

        public static void setAFSignalDisplay(java.awt.Color color) {
            colorAFSignalDisplay = color;
            Server.Config.saveParam("COLORAFSIGNALDISPLAY", "&" + String.format("%06x", color.getRGB()).substring(2).toUpperCase());
        }

        public static void setSpectrogramDisplay(java.awt.Color color) {
            colorSpectrogramDisplay = color;
            Server.Config.saveParam("COLORSPECTROGRAMDISPLAY", "&" + String.format("%06x", color.getRGB()).substring(2).toUpperCase());
        }

        /**
         * Reverse of the Color setter: the first character is skipped and the rest is parsed as
         * hexadecimal, so "&FF0000" gives 0xFF0000, red. new Color(int) ignores alpha and yields
         * an opaque colour. The text is saved exactly as given, and text that is not hex throws
         * NumberFormatException before saving.
         */
        public static void setMainPanel(String color) {
            colorMainPanel = new java.awt.Color(Integer.valueOf(color.substring(1), 16));
            Server.Config.saveParam("COLORMAINPANEL", color);
        }

        public static void setSecondaryPanel(String color) {
            colorSecondaryPanel = new java.awt.Color(Integer.valueOf(color.substring(1), 16));
            Server.Config.saveParam("COLORSECONDARYPANEL", color);
        }

        public static void setBandscopePanel(String color) {
            colorBandscopePanel = new java.awt.Color(Integer.valueOf(color.substring(1), 16));
            Server.Config.saveParam("COLORBANDSCOPEPANEL", color);
        }

        public static void setAFSignalPanel(String color) {
            colorAFSignalPanel = new java.awt.Color(Integer.valueOf(color.substring(1), 16));
            Server.Config.saveParam("COLORAFSIGNALPANEL", color);
        }

        public static void setSpectrogramPanel(String color) {
            colorSpectrogramPanel = new java.awt.Color(Integer.valueOf(color.substring(1), 16));
            Server.Config.saveParam("COLORSPECTROGRAMPANEL", color);
        }

        public static void setBandscopeDisplay(String color) {
            colorBandscopeDisplay = new java.awt.Color(Integer.valueOf(color.substring(1), 16));
            Server.Config.saveParam("COLORBANDSCOPEDISPLAY", color);
        }

        public static void setAFSignalDisplay(String color) {
            colorAFSignalDisplay = new java.awt.Color(Integer.valueOf(color.substring(1), 16));
            Server.Config.saveParam("COLORAFSIGNALDISPLAY", color);
        }

        public static void setSpectrogramDisplay(String color) {
            colorSpectrogramDisplay = new java.awt.Color(Integer.valueOf(color.substring(1), 16));
            Server.Config.saveParam("COLORSPECTROGRAMDISPLAY", color);
        }

    }

    /**
     * Swing dialogs for saving a stream to a chosen file and for opening a chosen file, plus a
     * helper that passes a location to the desktop browser.
     */
    public static class Files {

        private static class MyFileChooser extends javax.swing.JFileChooser {

            /**
             * Before accepting, adds the filter's first extension to a name with no dot, so
             * "report" with a csv filter becomes "report.csv". If the filter is not a
             * FileNameExtensionFilter, the cast fails and the name is kept. For an existing file a
             * yes/no warning appears, and No returns without approving, so the dialog stays open
             * for another choice.
             */
            @Override
            public void approveSelection() {
                File f = getSelectedFile();
                String fn = f.getAbsolutePath();
                if (f.getName().indexOf(".") == -1) {
                    try {
                        fn += "." + ((javax.swing.filechooser.FileNameExtensionFilter) this.getFileFilter()).getExtensions()[0];
                        f = new File(fn);
                        this.setSelectedFile(f);
                    } catch (Throwable ex) {
                    }
                }
                if (f.exists()) {
                    String msg = "The file \"{0}\" already exists.\nDo you want to replace it?";
                    msg = java.text.MessageFormat.format(msg, f.getName());
                    String title = this.getDialogTitle();
                    int option = javax.swing.JOptionPane.showConfirmDialog(this, msg, title,
                            javax.swing.JOptionPane.YES_NO_OPTION,
                            javax.swing.JOptionPane.WARNING_MESSAGE);
                    if (option == javax.swing.JOptionPane.NO_OPTION) {
                        return;
                    }
                }
                super.approveSelection();
            }
        }

        /**
         * Shows a save dialog with filename preselected and copies the stream into the chosen
         * file. The filter comes from the text after the last dot, so "log.csv" gives "csv"; a
         * name without a dot uses the whole name, because lastIndexOf gives -1.
         * setCurrentDirectory(null) starts the dialog in the user's default directory.
         */
        public static void fileSave(String filename, InputStream is) {
            File file = new File(filename);
            MyFileChooser fileChooser = new MyFileChooser();
            fileChooser.setCurrentDirectory(null);
            fileChooser.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
            fileChooser.setFont(Utils.getFont());
            fileChooser.setSelectedFile(file);
            String fileext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
            fileChooser.setFileFilter(new javax.swing.filechooser.FileNameExtensionFilter(fileext, fileext));
            // A null parent means the dialog is not tied to any window.
            int action = fileChooser.showSaveDialog(null);
            fileChooser.setVisible(false);
            // The stream is read and closed only on approval; after a cancel, the caller still
            // owns an open stream.
            if (action == javax.swing.JFileChooser.APPROVE_OPTION) {
                BufferedOutputStream o = null;
                try {
                    o = new BufferedOutputStream(new FileOutputStream(fileChooser.getSelectedFile()));
                    int value;
                    // Copies byte by byte while the BufferedOutputStream batches the writes. A
                    // failure is logged through Utils.debug and stops the copy, keeping whatever
                    // was already written.
                    while ((value = is.read()) != -1) {
                        o.write(value);
                    }
                } catch (Throwable ex) {
                    Utils.debug("Client: *** ERROR in Client.Files.fileSave(): " + ex.getMessage());
                }
                // Both closes run even after a copy failure, each in its own try so one failing
                // does not skip the other. Closing o also flushes its buffer, so the last bytes
                // reach the file only then. If the output file could not be opened, o is still
                // null and its close throws into the empty catch.
                try {
                    is.close();
                } catch (Throwable ex) {
                }
                try {
                    o.close();
                } catch (Throwable ex) {
                }
            }
        }

        /**
         * Same dialog set-up as fileSave, without the overwrite check. Returns an open
         * FileInputStream that the caller must close, or null when the dialog is cancelled or the
         * file cannot be opened.
         */
        public static InputStream fileLoad(String filename) {
            File file = new File(filename);
            javax.swing.JFileChooser fileChooser = new javax.swing.JFileChooser();
            fileChooser.setCurrentDirectory(null);
            fileChooser.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
            fileChooser.setFont(Utils.getFont());
            fileChooser.setSelectedFile(file);
            String fileext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
            fileChooser.setFileFilter(new javax.swing.filechooser.FileNameExtensionFilter(fileext, fileext));
            int action = fileChooser.showOpenDialog(null);
            if (action == javax.swing.JFileChooser.APPROVE_OPTION) {
                try {
                    return new FileInputStream(fileChooser.getSelectedFile());
                } catch (Throwable ex) {
                }
            }
            return null;
        }

        /**
         * Parses filename as a URI and opens it with the desktop browser. A malformed URI or a
         * platform without browse support is ignored silently.
         */
        public static void fileShow(String filename) {
            try {
                java.awt.Desktop.getDesktop().browse(new java.net.URI(filename));
            } catch (Throwable ex) {
            }
        }

    }

    /**
     * Identifier read lazily from a jar file and cached in a static field.
     */
    public static class siteID {

        private static String siteID = "";

        /**
         * Only a non-empty result is kept: an empty read leaves the field empty, so the next call
         * reads the jar again.
         */
        public static String getSiteID() {
            if (siteID.isEmpty()) {
                siteID = readSiteID();
            }
            return siteID;
        }

        // Searches the client jar for a marker and reads the 16 bytes that follow it.
        private static String readSiteID() {
            // Stays null if opening fails; the final close then throws into its empty catch.
            RandomAccessFile file = null;
            String id = "";
            long pos;
            int s = 0;
            int c = 0;
            try {
                // The jar path is built from an environment variable. Any failure to open or read
                // is swallowed and leaves id empty.
                String path = System.getenv().get("PCRANYWHERE_HOME") + "/tomcat/webapps/ROOT/DrataNo.jar";
                file = new RandomAccessFile(new File(path), "r");
                // Labelled block, so reaching end of file without a match can jump past the id
                // read and return empty text.
                search: {
                    do {
                        if (c == -1) {
                            break search;
                        }
                        pos = 0;
                        while ((c = file.read()) != -1) {
                            // Once pos is set, the next byte read ends the inner loop, and the
                            // non-zero pos then ends the outer do-while.
                            if (pos != 0) {
                                break;
                            }
                            // s counts the marker characters matched so far, and a character that
                            // does not continue the match resets s to 0. When the ninth and last
                            // character matches, pos is set to the file pointer just past it.
                            if (s == 0 && c == '_') {
                                s += 1;
                            } else if (s == 1 && c == '3') {
                                s += 1;
                            } else if (s == 2 && c == '1') {
                                s += 1;
                            } else if (s == 3 && c == '2') {
                                s += 1;
                            } else if (s == 4 && c == '4') {
                                s += 1;
                            } else if (s == 5 && c == '3') {
                                s += 1;
                            } else if (s == 6 && c == '3') {
                                s += 1;
                            } else if (s == 7 && c == '5') {
                                s += 1;
                            } else if (s == 8 && c == '0') {
                                pos = file.getFilePointer();
                            } else {
                                s = 0;
                            }
                        }
                    } while (pos == 0);
                    // Reads up to 16 bytes starting right after the marker and decodes them with
                    // the platform default charset; bytes not filled by the read stay zero in b.
                    byte[] b = new byte[16];
                    file.seek(pos);
                    file.read(b);
                    id = new String(b);
                }
            } catch (Throwable ex) {
            }
            try {
                file.close();
            } catch (Throwable ex) {
            }
            return id;
        }

    }

}
