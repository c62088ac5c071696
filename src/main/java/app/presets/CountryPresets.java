/*
 * Provides a lazily built map from upper-case country code to an ordered list of channel reference
 * ids for DE, AT and CH. The map is built once, on first access to channelOrders, and then shared.
 * The lists come from Arrays.asList and are fixed-size, so entries cannot be added or removed. A
 * code that is not in the map gets null.
 */
package app.presets;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Preset channel order per country (upper-case code). Entries are reference ids; the part before
 * the dot also matches a channel by its normalized name.
 */
public final class CountryPresets {

    /**
     * Kotlin's lazy uses synchronized initialization by default, so build runs once even when the
     * first reads happen concurrently.
     */
    public static final Lazy channelOrders = LazyKt.lazy(CountryPresets::build);

    private CountryPresets() {
    }

    private static Map<String, List<String>> build() {
        Map<String, List<String>> presets = new HashMap<>();
        // A channel's position in the list is its preset rank; the AT and CH lists add channels
        // from other countries after their own.
        presets.put("DE", Arrays.asList("DasErste.de", "ZDF.de", "RTL.de", "SAT1.de", "ProSieben.de", "VOX.de", "KabelEins.de",
                "RTLZwei.de", "SuperRTL.de", "Sixx.de", "NITRO.de", "ZDFneo.de", "3sat.de", "arte.de", "Phoenix.de", "tagesschau24.de",
                "ntv.de", "WELT.de", "KiKA.de", "one.de", "ZDFinfo.de", "BR.de", "HR.de", "MDR.de", "NDR.de", "RBB.de", "SWR.de",
                "WDR.de", "ServusTV.de", "DMAX.de", "TLC.de", "Tele5.de", "ProSiebenMaxx.de", "Sat1Gold.de", "Kabel1Doku.de",
                "RTLup.de", "Comedycentral.de", "Eurosport1.de", "Sport1.de", "QVC.de", "HSE.de"));
        presets.put("AT", Arrays.asList("ORF1.at", "ORF2.at", "ORF3.at", "ORFSport.at", "ServusTV.at", "ATV.at", "PULS4.at",
                "ATV2.at", "PULS24.at", "oe24.at", "DasErste.de", "ZDF.de", "3sat.de", "arte.de", "RTL.de", "SAT1.de",
                "ProSieben.de", "VOX.de", "KabelEins.de", "RTLZwei.de"));
        presets.put("CH", Arrays.asList("SRF1.ch", "SRFzwei.ch", "SRFinfo.ch", "RTS1.ch", "RTS2.ch", "RSILA1.ch", "3plus.ch",
                "4plus.ch", "5plus.ch", "TV24.ch", "TV25.ch", "S1.ch", "DasErste.de", "ZDF.de", "3sat.de", "arte.de", "ORF1.at",
                "ORF2.at", "RTL.de", "SAT1.de", "ProSieben.de", "VOX.de"));
        return presets;
    }
}
