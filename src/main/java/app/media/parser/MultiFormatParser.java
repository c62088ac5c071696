/*
 * Metadata decoder whose type selects one of two binary layouts. Type 0 reads one record of two
 * strings, two longs and a trailing payload into an EventMessage. Any other type expects leading
 * byte 0x74 and walks entries and their tagged descriptors bit by bit. It emits an AppInfoEntry
 * for each entry that yields both a name and a key, and returns null when none does.
 */
package app.media.parser;

import app.media.bits.ParsableBits;
import app.media.buffer.MetadataInputBuffer;
import app.media.decoder.SimpleMetadataDecoder;
import app.media.format.MetadataBundle;
import app.media.format.MetadataEntry;
import app.media.scte.AppInfoEntry;
import app.media.util.ParsableBytes;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class MultiFormatParser extends SimpleMetadataDecoder {

    public final int type;

    public MultiFormatParser(int type) {
        this.type = type;
    }

    public static EventMessage readRecord(ParsableBytes parsableByteArray) {
        String id = parsableByteArray.readString();
        // Both strings must be present; a null from readString throws NullPointerException here.
        id.getClass();
        String description = parsableByteArray.readString();
        description.getClass();
        long startTimestampMs = parsableByteArray.readLong();
        long endTimestampMs = parsableByteArray.readLong();
        // The payload is everything from the current read position up to the limit, copied so the
        // record does not share the input array.
        byte[] payload =
                Arrays.copyOfRange(
                        parsableByteArray.data,
                        parsableByteArray.position,
                        parsableByteArray.limit);
        return new EventMessage(
                id,
                description,
                startTimestampMs,
                endTimestampMs,
                payload);
    }

    @Override
    public final MetadataBundle decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {

        switch (type) {
            case 0:
                ParsableBytes osc = new ParsableBytes(buffer.array(), buffer.limit());
                MetadataEntry[] entries = {readRecord(osc)};
            {
                return new MetadataBundle(entries);
            }
            default: {
                // This get advances the buffer, but the ParsableBits below rereads the array from
                // index 0. So the 12 bits skipped next are this byte plus 4 more, which puts the
                // 12-bit section length right after them and leaves the reader at byte 3.
                int i = buffer.get();
                if (i == 0x74) {
                    ParsableBits payload = new ParsableBits(buffer.array(), buffer.limit());

                    payload.skipBits(12);
                    int sectionLength = payload.readBits(12);

                    // The loop end excludes the section's last 4 bytes: with sectionLength 20, i1
                    // = 3 + 20 - 4 = 19.
                    int i1 = payload.getBytePosition() + sectionLength - 4;

                    // From bit 24, skipping 44 bits and reading a 12-bit length lands on byte 10.
                    // That many bytes are skipped, then 16 more bits, before the first entry.
                    payload.skipBits(44);
                    payload.skipBytes(payload.readBits(12));
                    payload.skipBits(16);

                    ArrayList<AppInfoEntry> frames = new ArrayList<AppInfoEntry>();

                    String descriptorName = null, descriptorKey = null;
                    while (payload.getBytePosition() < i1) {
                        // Each entry header is 9 bytes: 6 skipped, an 8-bit mark, 4 skipped bits,
                        // and a 12-bit length covering the descriptors that follow.
                        payload.skipBits(48);
                        int mark = payload.readBits(8);
                        payload.skipBits(4);
                        int entryLength = payload.readBits(12);
                        int entryStart = payload.getBytePosition();
                        int entryEnd = entryStart + entryLength;

                        // Reset for each entry, so a name or key from an earlier entry cannot pair
                        // with this one.
                        descriptorName = null;
                        descriptorKey = null;
                        while (payload.getBytePosition() < entryEnd) {
                            int descriptorTag = payload.readBits(8);
                            int descriptorLength = payload.readBits(8);
                            int descriptorBegin = payload.getBytePosition();
                            int descriptorEnd = descriptorBegin + descriptorLength;

                            // For tag 2, name records are read only when the 16-bit field equals
                            // 3. Each record is a length byte and ASCII text, then a count byte
                            // and that many length-prefixed byte runs, which are skipped. A later
                            // name overwrites an earlier one.
                            if (descriptorTag == 2) {
                                int offset = payload.readBits(16);
                                payload.skipBits(8);
                                if (offset == 3) {
                                    while (payload.getBytePosition() < descriptorEnd) {
                                        int name = payload.readBits(8);
                                        byte[] nameBytes = new byte[name];
                                        payload.readBytes(nameBytes, name);
                                        descriptorName = new String(nameBytes, StandardCharsets.US_ASCII);
                                        int value = payload.readBits(8);

                                        for (int d = 0; d < value; d++) {
                                            payload.skipBytes(payload.readBits(8));
                                        }
                                    }
                                }
                            } else if (descriptorTag == 0x15) {
                                // Tag 0x15 takes the whole descriptor body as the ASCII key.
                                byte[] keyBytes = new byte[descriptorLength];
                                payload.readBytes(keyBytes, descriptorLength);
                                descriptorKey = new String(keyBytes, StandardCharsets.US_ASCII);
                            }
                            // Jumping to the declared end realigns the reader whatever was read
                            // inside the descriptor, so tags that are not handled are skipped as
                            // well.
                            payload.setPosition(descriptorEnd * 8);
                        }
                        payload.setPosition(entryEnd * 8);

                        if (descriptorName != null && descriptorKey != null) {
                            // The output string is the name followed directly by the key with no
                            // separator, paired with the entry's mark byte.
                            AppInfoEntry frame = new AppInfoEntry(
                                    descriptorName.concat(descriptorKey), mark);
                            frames.add(frame);
                        }
                    }

                    if (!frames.isEmpty()) {
                        return new MetadataBundle(frames);
                    }
                }
                return null;
            }
        }


    }

}
