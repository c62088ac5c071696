/*
 * Decides how a downloaded stream is parsed by inspecting its first bytes. Writes collect in
 * buffer until 1024 bytes have arrived or close is called. detect then classifies the head as
 * audio or as one of the text formats, asks factory for the sink of that PlaylistType and passes
 * it everything buffered. Once target is set, write forwards each chunk straight to it, and write
 * and close call detect only while target is null.
 */
package app.xtream.sync;

import b4.ByteBuilder;

import java.util.Locale;

import n3.ByteSink;

import v9.p_2;
import v9.x_2;

public final class FormatDetectingSink implements ByteSink {

    public final SinkFactory factory;

    public final ByteBuilder buffer = new ByteBuilder(1024, 8);
    public ByteSink target;

    public FormatDetectingSink(SinkFactory sinkFactory) {
        this.factory = sinkFactory;
    }

    @Override // n3.ByteSink
    public final void close() {
        // A stream shorter than 1024 bytes never triggers detection in write, so it is classified
        // here from whatever arrived.
        if (this.target == null) {
            detect();
        }
        ByteSink sink = this.target;
        sink.close();
    }

    /** Sniffs the buffered head of the stream and passes everything buffered on to the matching sink. */
    public final void detect() {
        ByteBuilder byteBuilder = this.buffer;
        byte[] head = (byte[]) byteBuilder.bytes;
        int size = byteBuilder.size;
        String audioFormat = null;
        if (size >= 4) {
            if (MediaFormats.hasMagic(size, head, "ID3")) {
                audioFormat = "mp3";
            } else if (MediaFormats.hasMagic(size, head, "OggS")) {
                audioFormat = "ogg";
            } else if (MediaFormats.hasMagic(size, head, "fLaC")) {
                audioFormat = "flac";
            } else {
                int first = head[0] & 255;
                // ADTS sync is 0xFF, then a byte with its top four bits set and its layer bits
                // zero. A head that passes this but fails the frame check is not tried as MPEG.
                if (first == 255 && (head[1] & 246) == 240) {
                    // ADTS header: the next frame has to start right after this one
                    if (size >= 7) {
                        // The 13-bit frame length is spread over bytes 3 to 5. For example, 0x01,
                        // 0x40, 0x20 give 2048 + 512 + 1 = 2561, so the next header must sit at
                        // offsets 2561 and 2562.
                        int frameLength = ((head[3] & 3) << 11) | ((head[4] & 255) << 3) | ((head[5] & 255) >>> 5);
                        // frameLength + 2 <= size keeps both reads of the next header inside the
                        // buffered data, and a length below 7 could not hold even this header.
                        if (frameLength >= 7 && frameLength + 2 <= size && (head[frameLength] & 255) == 255 && (head[frameLength + 1] & 240) == 240) {
                            audioFormat = "aac";
                        }
                    }
                } else if (first == 255 && (head[1] & 224) == 224) {
                    // MPEG Layer III frame: the next frame has to sync as well
                    int version = ((head[1] & 255) >>> 3) & 3;
                    // Version bits 01 are reserved; 3, 2 and 0 mean MPEG-1, MPEG-2 and MPEG-2.5,
                    // which is the row order of SAMPLE_RATES.
                    if (version != 1) {
                        int layer = ((head[1] & 255) >>> 1) & 3;
                        if (layer == 1) {
                            int[] bitrates = version == 3 ? MediaFormats.MPEG1_BITRATES : MediaFormats.MPEG2_BITRATES;
                            int flags = head[2] & 255;
                            int bitrate = bitrates[flags >>> 4];
                            int sampleRate = MediaFormats.SAMPLE_RATES[version][(flags >>> 2) & 3];
                            if (bitrate != 0 && sampleRate != 0) {
                                int factor = 72;
                                if (version == 3) {
                                    factor = 144;
                                }
                                // This is the Layer III frame size in bytes plus the padding bit.
                                // For example, MPEG-1 at 128 kbit/s and 44100 Hz without padding
                                // gives 144 * 128000 / 44100 = 417, so offsets 417 and 418 must
                                // hold the next sync.
                                int frameLength = factor * bitrate * 1000 / sampleRate + ((flags >>> 1) & 1);
                                if (frameLength + 2 <= size && (head[frameLength] & 255) == 255 && (head[frameLength + 1] & 224) == 224) {
                                    audioFormat = "mp3";
                                }
                            }
                        }
                    }
                }
            }
        }
        PlaylistType playlistType = audioFormat != null ? PlaylistType.AUDIO : null;
        if (playlistType == null) {
            byte[] bytes = (byte[]) byteBuilder.bytes;
            // A single large write can leave size above 1024, but only the first 1024 bytes are
            // decoded for the text tests.
            int length = Math.min(byteBuilder.size, 1024);
            String text = p_2.R0(x_2.R(bytes, 0, length), (char) 65279, ' ', '\t', '\r', '\n');
            boolean hasHeader = x_2.b0(text, "#EXTM3U", false);
            PlaylistType m3u = PlaylistType.M3U;
            // The tests run in this order and the first hit wins. Text passing the "[playlist]"
            // test is kept out of JSON_ARRAY so that it reaches PLS.
            if (hasHeader || p_2.c0(text, "#EXTINF", false)) {
                playlistType = m3u;
            } else if (x_2.b0(text, "{", false)) {
                playlistType = PlaylistType.CATALOG;
            } else if (x_2.b0(text, "[", false) && !x_2.b0(text, "[playlist]", true)) {
                playlistType = PlaylistType.JSON_ARRAY;
            } else if (x_2.b0(text, "[playlist]", true) || p_2.c0(text, "\nFile1=", true)) {
                playlistType = PlaylistType.PLS;
            } else {
                boolean isMarkup = x_2.b0(text, "<", false);
                playlistType = PlaylistType.UNKNOWN;
                if (isMarkup) {
                    String lowerCase = text.toLowerCase(Locale.ROOT);
                    if (p_2.c0(lowerCase, "<rss", false) || p_2.c0(lowerCase, "<rdf:rdf", false)) {
                        playlistType = PlaylistType.RSS;
                    } else if (p_2.c0(lowerCase, "<opml", false)) {
                        playlistType = PlaylistType.OPML;
                    } else if (p_2.c0(lowerCase, "<playlist", false) && p_2.c0(lowerCase, "xspf", false)) {
                        playlistType = PlaylistType.XSPF;
                    } else if (p_2.c0(lowerCase, "<tv", false)) {
                        playlistType = PlaylistType.XMLTV;
                    } else if (p_2.c0(lowerCase, "<html", false) || p_2.c0(lowerCase, "<!doctype html", false)) {
                        playlistType = PlaylistType.HTML;
                    }
                } else if (x_2.b0(text, "http://", false) || x_2.b0(text, "https://", false)) {
                    // A bare list of URLs is read as M3U
                    playlistType = m3u;
                }
            }
        }
        // factory also records the chosen type. For AUDIO it returns a sink whose write throws, so
        // the write of the buffer just below fails.
        ByteSink sink = (ByteSink) this.factory.a(playlistType);
        this.target = sink;
        sink.write((byte[]) byteBuilder.bytes, 0, byteBuilder.size);
    }

    @Override // n3.ByteSink
    public final void write(byte[] data, int offset, int length) {
        ByteSink sink = this.target;
        if (sink != null) {
            sink.write(data, offset, length);
            return;
        }
        ByteBuilder byteBuilder = this.buffer;
        byteBuilder.append(data, offset, length);
        if (byteBuilder.size >= 1024) {
            detect();
        }
    }
}
