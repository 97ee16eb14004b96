package app.notes;

import app.ui2.FileExtensions;

/**
 * TodoName Comparison Logic (Chinese/English/Number sorting)
 */
public class TodoNameComparator {

    /**
     * Complex comparison for todo names with mixed Chinese/English/numbers
     * Pinned items come first; then by name in the order: Numbers (0-9), English (A-Z, a-z), Chinese, Other
     */
    public static int compareTodoNames(int isTop1, int isTop2, String nameA, String nameB, String createTimeA, String createTimeB) {
        if (isTop1 == isTop2) {
            int indexA = 0, indexB = 0;

            while (indexA < nameA.length() && indexB < nameB.length()) {
                char charA = nameA.charAt(indexA);
                char charB = nameB.charAt(indexB);

                if (charA != charB) {
                    // Determine character types
                    int typeA, typeB;

                    if (charA >= '0' && charA <= '9') {
                        typeA = 1;
                    } else if ((charA >= 'A' && charA <= 'Z') || (charA >= 'a' && charA <= 'z')) {
                        typeA = 2;
                    } else if (FileExtensions.isChinese(String.valueOf(charA))) {
                        typeA = 3;
                    } else {
                        typeA = 4;
                    }

                    if (charB >= '0' && charB <= '9') {
                        typeB = 1;
                    } else if ((charB >= 'A' && charB <= 'Z') || (charB >= 'a' && charB <= 'z')) {
                        typeB = 2;
                    } else if (FileExtensions.isChinese(String.valueOf(charB))) {
                        typeB = 3;
                    } else {
                        typeB = 4;
                    }

                    // Type comparison
                    if (typeA > typeB) {
                        return 1;
                    } else if (typeA < typeB) {
                        return -1;
                    } else {
                        // Same type - compare within type
                        if (typeA == 2) {
                            // Between ASCII letters, a difference of exactly 32 occurs only for
                            // the same letter in upper and lower case, such as 'a' (97) and 'A'
                            // (65).
                            if (Math.abs(charA - charB) == 32) {
                                // Case-insensitive equal, move on to the next character
                                indexA++;
                                indexB++;
                                // The indexes are advanced above because continue skips the
                                // increments at the bottom of the loop.
                                continue;
                            } else {
                                // Compare case-insensitively
                                if (charA >= 'a') {
                                    // Lowercase is mapped to uppercase by subtracting 32, so 'b'
                                    // against 'C' compares 'B' with 'C' and returns -1. The two
                                    // letters cannot be equal at this point.
                                    charA = (char) (charA - 32);
                                }
                                if (charB >= 'a') {
                                    charB = (char) (charB - 32);
                                }

                                return charA < charB ? -1 : 1;
                            }
                        } else if (typeA == 3) {
                            String pinyinA = PinyinUtils.toPinyin(String.valueOf(charA));
                            String pinyinB = PinyinUtils.toPinyin(String.valueOf(charB));

                            int pinyinResult = pinyinA.compareTo(pinyinB);
                            if (pinyinResult == 0) {
                                // Same pinyin, move on to the next character
                                indexA++;
                                indexB++;
                                continue;
                            } else {
                                return pinyinResult;
                            }
                        } else {
                            // Character.compare returns the code difference, so only its sign
                            // matters.
                            return Character.compare(charA, charB);
                        }
                    }
                }

                indexA++;
                indexB++;
            }

            // Length comparison
            if (indexA < nameA.length()) {
                // A name that matched up to the end of the other is its prefix and sorts first, so
                // "ab" comes before "abc".
                return 1; // A is longer
            }
            if (indexB < nameB.length()) {
                return -1; // B is longer
            }

            // Names that are equal under these rules fall back to comparing the createTime strings
            // in ascending order.
            return createTimeA.compareTo(createTimeB);
        }

        // When only one entry is pinned, isTop1 == 1 puts the first argument first, and any other
        // isTop1 value puts it last.
        return isTop1 == 1 ? -1 : 1;
    }
}
