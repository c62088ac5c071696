/*
 * Derives a video height from a stream URL or from quality labels. parseHeight tries four patterns
 * on the URL in a fixed order and returns the first usable height, or null. parseQualityLabel
 * checks its arguments in order and returns the height for the first one with a recognized label.
 * The two static maps turn numeric codes captured by the regexes into heights.
 */
package app.license;

import java.util.Locale;
import java.util.Map;

public abstract class ResolutionParser {
    public static final Object mp4CodeToHeight;
    /**
     * mp4CodeRegex captures 3 or 4 digits between MP4- and _. mp4SuffixRegex accepts only the five
     * listed heights before a trailing .mp4. pCodeRegex captures one or two digits after _p.
     * sizeRegex captures both numbers of a WxH pair.
     */
    public static final kotlin.text.Regex mp4CodeRegex = new kotlin.text.Regex("MP4-(\\d{3,4})_");
    public static final kotlin.text.Regex mp4SuffixRegex = new kotlin.text.Regex("\\.(2160|1080|720|540|360)\\.mp4$");
    public static final kotlin.text.Regex pCodeRegex = new kotlin.text.Regex("_p(\\d{1,2})v\\d+");
    public static final Object pCodeToHeight;
    public static final kotlin.text.Regex sizeRegex = new kotlin.text.Regex("(\\d{3,4})x(\\d{3,4})");

    static {
        // Stream profile codes found in URLs, mapped to video heights.
        pCodeToHeight = l6.a0_2.T(new kotlin.Pair[]{
                new kotlin.Pair(9, 270),
                new kotlin.Pair(11, 360),
                new kotlin.Pair(13, 432),
                new kotlin.Pair(15, 720),
                new kotlin.Pair(35, 576),
                new kotlin.Pair(36, 720),
                new kotlin.Pair(37, 1080)});
        mp4CodeToHeight = l6.a0_2.T(new kotlin.Pair(2200, 720), new kotlin.Pair(1500, 406), new kotlin.Pair(800, 360));
    }

    public static Integer parseHeight(String str) {
        // path is the value v9.p_2.J0 returns for '?' and str, and every regex below runs on it.
        String path = v9.p_2.J0('?', str, str);
        // The last WxH pair wins, and its height must lie in 144..4320. For example,
        // video_1920x1080.mp4 gives 1080, while 160x120 fails the range and falls through to the
        // later patterns.
        kotlin.text.MatchResult sizeMatch = (kotlin.text.MatchResult) kotlin.sequences.SequencesKt.lastOrNull(sizeRegex.findAll(path, 0));
        if (sizeMatch != null) {
            int height = Integer.parseInt((String) sizeMatch.getGroupValues().get(2));
            if (144 <= height && height < 4321) {
                return height;
            }
        }
        kotlin.text.MatchResult suffixMatch = mp4SuffixRegex.find(path, 0);
        // No range check is needed here, because mp4SuffixRegex admits only five fixed values.
        if (suffixMatch != null) {
            return Integer.parseInt((String) suffixMatch.getGroupValues().get(1));
        }
        // A code missing from pCodeToHeight, such as _p99v1, does not end the search, and the MP4
        // code is still tried. _p37v3 maps to 1080.
        kotlin.text.MatchResult pCodeMatch = (kotlin.text.MatchResult) kotlin.sequences.SequencesKt.lastOrNull(pCodeRegex.findAll(path, 0));
        if (pCodeMatch != null) {
            Integer code = Integer.parseInt((String) pCodeMatch.getGroupValues().get(1));
            Integer height = (Integer) ((Map) pCodeToHeight).get(code);
            if (height != null) {
                return height.intValue();
            }
        }
        kotlin.text.MatchResult mp4CodeMatch = mp4CodeRegex.find(path, 0);
        if (mp4CodeMatch != null) {
            Integer code = Integer.parseInt((String) mp4CodeMatch.getGroupValues().get(1));
            Integer height = (Integer) ((Map) mp4CodeToHeight).get(code);
            if (height != null) {
                return height.intValue();
            }
        }
        // Null means none of the four patterns produced a height.
        return null;
    }

    /**
     * Arguments are tried from left to right, and null ones are skipped; the first argument that
     * gives a height ends the scan. For example, when qualityToken yields "fhd", uppercasing makes
     * it FHD and the result is 1080.
     */
    public static Integer parseQualityLabel(String... strArr) {
        Integer num;
        int length = strArr.length;
        int i2 = 0;
        while (true) {
            boolean z = false;
            if (i2 >= length) {
                return null;
            }
            String str = strArr[i2];
            if (str == null) {
                num = null;
            } else {
                String token = NameNormalizer.qualityToken(str);
                if (token == null) {
                    num = null;
                } else {
                    String upperCase = token.toUpperCase(Locale.ROOT);
                    num = null;
                    // The hashCode switch picks a candidate label, and the equals check rules out
                    // a different string with the same hash. 4K and UHD both give 2160.
                    switch (upperCase.hashCode()) {
                        case 2300:
                            if (upperCase.equals("HD")) {
                                num = 720;
                            }
                            break;
                        case 1687:
                            if (upperCase.equals("4K")) {
                                num = 2160;
                            }
                            break;
                        case 2641:
                            if (upperCase.equals("SD")) {
                                num = 480;
                            }
                            break;
                        case 69570:
                            if (upperCase.equals("FHD")) {
                                num = 1080;
                            }
                            break;
                        case 83985:
                            if (upperCase.equals("UHD")) {
                                num = 2160;
                            }
                            break;
                    }
                    if (num == null) {
                        // Labels like "1080P" or "576I": number followed by a scan suffix.
                        Integer parsed = kotlin.text.StringsKt.toIntOrNull(v9.p_2.f0(upperCase, 1), 10);
                        if (parsed != null) {
                            if (v9.x_2.T(upperCase, "P", false) || v9.x_2.T(upperCase, "I", false)) {
                                z = true;
                            }
                            if (z) {
                                num = parsed;
                            }
                        }
                    }
                }
            }
            if (num != null) {
                return num;
            }
            i2++;
        }
    }
}
