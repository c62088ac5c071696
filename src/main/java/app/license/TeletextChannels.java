/*
 * Static initialization pairs ten channel id strings with teletext start page addresses, each of
 * them for page 100; the class has no fields or methods.
 */
package app.license;

public final class TeletextChannels {
    // Teletext start pages per channel; the list is built but not kept.
    static {
        l6.o_2.m0(new kotlin.Pair[]{new kotlin.Pair("DasErste.de", "https://www.ard-text.de/index.php?page=100"), new kotlin.Pair("ZDF.de", "https://teletext.zdf.de/teletext/zdf/seiten/klassisch/100.html"), new kotlin.Pair("3sat.de", "https://teletext.zdf.de/teletext/3sat/seiten/klassisch/100.html"), new kotlin.Pair("SRF1.ch", "https://api.teletext.ch/channels/SRF1/pages/100"), new kotlin.Pair("SRFzwei.ch", "https://api.teletext.ch/channels/SRFzwei/pages/100"), new kotlin.Pair("SRFinfo.ch", "https://api.teletext.ch/channels/SRFInfo/pages/100"), new kotlin.Pair("RTS1.ch", "https://api.teletext.ch/channels/RTSUn/pages/100"), new kotlin.Pair("RTS2.ch", "https://api.teletext.ch/channels/RTSDeux/pages/100"), new kotlin.Pair("RSILa1.ch", "https://api.teletext.ch/channels/RSILA1/pages/100"), new kotlin.Pair("RSILa2.ch", "https://api.teletext.ch/channels/RSILA2/pages/100")});
    }
}
