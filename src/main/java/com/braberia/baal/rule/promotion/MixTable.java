package com.braberia.baal.rule.promotion;

public class MixTable {
    /**
     * 是否有冲突
     *
     * @param val1 如 1:01100  <序号>:<互斥标记>
     * @param val2
     * @return
     */
    public static boolean conflict(String val1, String val2) {
        if (val1 != null && !val1.isEmpty() && val2 != null && !val2.isEmpty()) {
            String[] parts1 = val1.split(":");
            String[] parts2 = val2.split(":");
            if (parts1.length == 2) {
                // <index>:<01100>
                try {
                    int index = Integer.parseInt(parts2[0]);
                    // Mask positions are 1-based. For example, val1 "1:01100" and val2 "3:..."
                    // give index 3, and charAt(2) is '1', so they conflict. Index 1 would read '0'
                    // and would not conflict.
                    if (parts1[1].length() >= index && parts1[1].charAt(index - 1) == '1') {
                        return true;
                    }
                } catch (NumberFormatException e) {
                    // ignore
                }
            }
            // Reached only when val1's mask did not flag val2. It repeats the test with the roles
            // swapped.
            if (parts2.length == 2) {
                try {
                    int index = Integer.parseInt(parts1[0]);
                    if (parts2[1].length() >= index && parts2[1].charAt(index - 1) == '1') {
                        return true;
                    }
                } catch (NumberFormatException e) {
                    // ignore
                }
            }
        }
        // Null or empty input, a string without exactly one colon, a mask shorter than the index
        // and a non-numeric index all end here as no conflict.
        return false;
    }
}
