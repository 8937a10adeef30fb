/*
 * Parses a TrueType cmap table into one character-to-glyph map per encoding subtable, storing only
 * character codes that are in the font's wanted set. readTable first reads every encoding record,
 * then fetches the glyph count from the maxp table once and caches it on the font, then seeks to
 * each subtable and decodes it by its format number. Formats 0, 2, 4, 6, 8, 12 and 13 fill
 * codeToGlyph, format 10 only checks its range, format 14 is logged and left empty, and any other
 * format throws. initialized is set only after every subtable decodes, and any failure is rethrown
 * unchanged.
 */
package com.sytedor.phonecontactscall;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

public final class CharMapTable extends FontTable {
   /**
    * One entry per encoding record, in file order; each starts with an empty map that its format
    * decoder replaces or leaves as is.
    */
   public CharMapSubtable[] subtables;

   @Override
   public final void readTable(FontData font, FontStream input) {
      try {
         // The table version is read and ignored.
         input.readUShort();
         int subtableCount = input.readUShort();
         this.subtables = new CharMapSubtable[subtableCount];

         // Each encoding record is 8 bytes: platform id, an encoding id that is skipped, and a
         // 32-bit subtable offset from the start of the cmap table.
         for(int index = 0; index < subtableCount; ++index) {
            CharMapSubtable subtable = new CharMapSubtable();
            subtable.codeToGlyph = new HashMap<>();
            subtable.platformId = input.readUShort();
            input.readUShort();
            subtable.subtableOffset = input.readUInt();
            this.subtables[index] = subtable;
         }

         // The glyph count comes from the "maxp" table and is cached on the font
         if (font.glyphCount == -1) {
            MaxProfileTable maxProfile = (MaxProfileTable)font.getTable("maxp");
            if (maxProfile != null) {
               font.glyphCount = maxProfile.numGlyphs;
            } else {
               font.glyphCount = 0;
            }
         }

         int glyphCount = font.glyphCount;
         Set wantedCodes = font.wantedCodes;

         for(int index = 0; index < subtableCount; ++index) {
            CharMapSubtable subtable = this.subtables[index];
            // Subtable offsets count from the start of the cmap table, whose stream position is
            // this.offset.
            input.seek(this.offset + subtable.subtableOffset);
            int format = input.readUShort();
            // The header fields after the format are skipped: a 16-bit length and language below
            // format 8, and from format 8 on a 16-bit reserved field followed by a 32-bit length
            // and language.
            input.readUShort();
            if (format < 8) {
               input.readUShort();
            } else {
               input.readUInt();
               input.readUInt();
            }

            if (format == 0) {
               byte[] glyphIds = new byte[256];
               int total;
               int count;
               // read may return fewer bytes than asked, so the loop keeps reading until all 256
               // bytes arrive or the stream ends; a short table throws.
               for(total = 0; total < 256; total += count) {
                  count = input.read(glyphIds, total, 256 - total);
                  if (count == -1) {
                     break;
                  }
               }

               if (total != 256) {
                  throw new IOException("Unexpected end of TTF stream reached");
               }

               subtable.codeToGlyph = new HashMap<>(256);
               for(int code = 0; code < 256; ++code) {
                  // Masking turns the signed byte into a glyph id from 0 to 255, so a stored byte
                  // of -1 gives glyph 255.
                  int glyphId = glyphIds[code] & 0xff;
                  if (wantedCodes.contains(code)) {
                     subtable.codeToGlyph.put(code, glyphId);
                  }
               }
            } else if (format == 2) {
               int[] subHeaderKeys = new int[256];
               int maxKeyIndex = 0;
               for(int key = 0; key < 256; ++key) {
                  // Each key is a byte offset into the 8-byte subheader array, so key/8 is a
                  // subheader index and the largest index plus one is the subheader count; keys 0
                  // and 16 give indices 0 and 2, so three subheaders.
                  maxKeyIndex = Math.max(maxKeyIndex, (subHeaderKeys[key] = input.readUShort()) / 8);
               }

               int headerCount = maxKeyIndex + 1;
               SubHeaderEntry[] subHeaders = new SubHeaderEntry[headerCount];
               for(int header = 0; header <= maxKeyIndex; ++header) {
                  int firstCode = input.readUShort();
                  int entryCount = input.readUShort();
                  short idDelta = input.readShort();
                  // The stored offset counts from this field, which sits 2 bytes before the end of
                  // its 8-byte subheader, so subtracting 2 plus 8 per later subheader makes it
                  // relative to the end of the array; with three subheaders, header 0 with 20
                  // stored becomes 20 - 16 - 2 = 2.
                  int idRangeOffset = input.readUShort() - (headerCount - header - 1) * 8 - 2;
                  subHeaders[header] = new SubHeaderEntry(firstCode, entryCount, idDelta, idRangeOffset);
               }

               // Base position for the adjusted range offsets, just past the subheader array.
               long glyphIndexStart = input.position();
               subtable.codeToGlyph = new HashMap<>(glyphCount);
               if (glyphCount == 0) {
                  FontLog.warn("Subtable has no glyphs");
               } else {
                  for(int header = 0; header <= maxKeyIndex; ++header) {
                     SubHeaderEntry entry = subHeaders[header];
                     int firstCode = entry.firstCode;
                     int idRangeOffset = entry.idRangeOffset;
                     short idDelta = entry.idDelta;
                     int entryCount = entry.entryCount;
                     input.seek(idRangeOffset + glyphIndexStart);

                     for(int entryIndex = 0; entryIndex < entryCount; ++entryIndex) {
                        // The subheader index supplies the high byte: header 1, firstCode 64 and
                        // entry 2 give 66 + 256 = 322.
                        int code = firstCode + entryIndex + (header << 8);
                        int glyphId = input.readUShort();
                        if (glyphId > 0) {
                           // A zero id stays zero; others get idDelta added modulo 65536 with
                           // negatives wrapped, so 10 with delta -12 becomes 65534, which the
                           // check below then rejects unless the font has that many glyphs.
                           glyphId = (glyphId + idDelta) % 65536;
                           if (glyphId < 0) {
                              glyphId += 65536;
                           }
                        }

                        if (glyphId >= glyphCount) {
                           FontLog.warn(Messages.withTwoInts(glyphId, code, "GlyphId ", " for charcode ", " ignored, numGlyphs is ").append(glyphCount).toString());
                        } else if (wantedCodes.contains(code)) {
                           subtable.codeToGlyph.put(code, glyphId);
                        }
                     }
                  }
               }
            } else if (format == 4) {
               // The field holds twice the segment count; the three fields after it are search
               // hints and are skipped.
               int segmentCount = input.readUShort() / 2;
               input.readUShort();
               input.readUShort();
               input.readUShort();
               int[] endCodes = new int[segmentCount];
               for(int segment = 0; segment < segmentCount; ++segment) {
                  endCodes[segment] = input.readUShort();
               }

               // Reserved padding between the end codes and the start codes.
               input.readUShort();
               int[] startCodes = new int[segmentCount];
               for(int segment = 0; segment < segmentCount; ++segment) {
                  startCodes[segment] = input.readUShort();
               }

               int[] idDeltas = new int[segmentCount];
               for(int segment = 0; segment < segmentCount; ++segment) {
                  idDeltas[segment] = input.readUShort();
               }

               // The position of the range-offset array is kept because each offset is relative to
               // its own slot in that array.
               long idRangeOffsetStart = input.position();
               int[] idRangeOffsets = new int[segmentCount];
               for(int segment = 0; segment < segmentCount; ++segment) {
                  idRangeOffsets[segment] = input.readUShort();
               }

               subtable.codeToGlyph = new HashMap<>(glyphCount);
               int maxGlyphId = 0;

               for(int segment = 0; segment < segmentCount; ++segment) {
                  int startCode = startCodes[segment];
                  int endCode = endCodes[segment];
                  int idDelta = idDeltas[segment];
                  int idRangeOffset = idRangeOffsets[segment];
                  // segment * 2 moves to this segment's slot: with the array at 100, segment 1 and
                  // offset 10 give 112, and code startCode + 3 is then read from 118.
                  long segmentRangeStart = segment * 2L + idRangeOffsetStart + idRangeOffset;
                  // Segments starting or ending at 65535 are skipped, which drops the closing
                  // 0xFFFF segment.
                  if (startCode != 65535 && endCode != 65535) {
                     for(int code = startCode; code <= endCode; ++code) {
                        int glyphId;
                        if (idRangeOffset == 0) {
                           // Without a range offset the glyph is the code plus delta modulo 65536:
                           // code 66 with delta 3 gives 69, and with delta 65533 gives 63.
                           glyphId = code + idDelta & 0xffff;
                           maxGlyphId = Math.max(glyphId, maxGlyphId);
                           if (!wantedCodes.contains(code)) {
                              continue;
                           }
                        } else {
                           input.seek((code - startCode) * 2L + segmentRangeStart);
                           int rawGlyphId = input.readUShort();
                           // A zero in the glyph array leaves the code unmapped and the delta is
                           // not applied.
                           if (rawGlyphId == 0) {
                              continue;
                           }

                           glyphId = rawGlyphId + idDelta & 0xffff;
                           maxGlyphId = Math.max(glyphId, maxGlyphId);
                           if (!wantedCodes.contains(code)) {
                              continue;
                           }
                        }

                        subtable.codeToGlyph.put(code, glyphId);
                     }
                  }
               }

               // An empty result is only logged; the subtable keeps its empty map.
               if (subtable.codeToGlyph.isEmpty()) {
                  FontLog.warn("Cmap format 4 subtable is empty");
               }
            } else if (format == 6) {
               // Format 6 maps a dense run, firstCode + entry to glyphIds[entry], so firstCode 32
               // and entry 1 give code 33; ids are not checked against the glyph count, and a zero
               // entry count keeps the empty map.
               int firstCode = input.readUShort();
               int entryCount = input.readUShort();
               if (entryCount != 0) {
                  subtable.codeToGlyph = new HashMap<>(glyphCount);
                  int[] glyphIds = new int[entryCount];
                  for(int entry = 0; entry < entryCount; ++entry) {
                     glyphIds[entry] = input.readUShort();
                  }

                  int maxGlyphId = 0;
                  for(int entry = 0; entry < entryCount; ++entry) {
                     maxGlyphId = Math.max(maxGlyphId, glyphIds[entry]);
                     int code = firstCode + entry;
                     if (wantedCodes.contains(code)) {
                        subtable.codeToGlyph.put(code, glyphIds[entry]);
                     }
                  }
               }
            } else if (format == 8) {
               // The 8192 bytes give one bit per 16-bit value; bit code % 8 of byte code / 8 is
               // tested below.
               int[] is32 = new int[8192];
               for(int byteIndex = 0; byteIndex < 8192; ++byteIndex) {
                  is32[byteIndex] = input.readUByte();
               }

               long groupCount = input.readUInt();
               // More than 65536 groups are rejected before any group is read.
               if (groupCount > 65536L) {
                  throw new IOException("CMap ( Subtype8 ) is invalid");
               }

               subtable.codeToGlyph = new HashMap<>(glyphCount);
               if (glyphCount == 0) {
                  FontLog.warn("Subtable has no glyphs");
               } else {
                  for(long group = 0L; group < groupCount; ++group) {
                     long startCode = input.readUInt();
                     long endCode = input.readUInt();
                     long startGlyph = input.readUInt();
                     if (startCode > endCode || 0L > startCode) {
                        throw new IOException("Range invalid");
                     }

                     // Each code maps to startGlyph plus its distance from startCode, so codes 100
                     // to 102 with startGlyph 7 give glyphs 7, 8 and 9; a code from 65536 up
                     // throws because its bit would fall past the table.
                     for(long charCode = startCode; charCode <= endCode; ++charCode) {
                        if (charCode > 2147483647L) {
                           throw new IOException(Messages.withLong(charCode, "[Sub Format 8] Invalid character code "));
                        }

                        int code = (int)charCode;
                        int byteIndex = code / 8;
                        if (byteIndex >= 8192) {
                           throw new IOException(Messages.withLong(charCode, "[Sub Format 8] Invalid character code "));
                        }

                        // A set bit marks the code as the high half of a 32-bit character
                        if ((is32[byteIndex] & 1 << code % 8) != 0) {
                           code = (int)(((charCode >> 10) + 55232L << 10) + ((charCode & 0x3ffL) + 56320L) + -56613888L);
                        }

                        long glyphId = charCode - startCode + startGlyph;
                        // An id above the glyph count aborts the whole table with an exception
                        // rather than skipping the code.
                        if (glyphId > glyphCount) {
                           throw new IOException("CMap contains an invalid glyph index");
                        }

                        if (wantedCodes.contains(code)) {
                           subtable.codeToGlyph.put(code, (int)glyphId);
                        }
                     }
                  }
               }
            } else if (format == 10) {
               // Format 10 reads only its start code and count and checks them; 1114111 is the
               // highest Unicode code point and 55296 to 57343 is the UTF-16 surrogate range.
               // Nothing is put in the map, so the subtable keeps its empty map.
               long startCode = input.readUInt();
               long charCount = input.readUInt();
               if (charCount > 2147483647L) {
                  throw new IOException("Invalid number of Characters");
               }

               long lastCode;
               if (startCode < 0L || startCode > 1114111L || (lastCode = startCode + charCount) > 1114111L
                  || lastCode >= 55296L && lastCode <= 57343L) {
                  throw new IOException(StringBuilders.of("Invalid character codes, ")
                     .append(String.format("startCode: 0x%X, numChars: %d", Long.valueOf(startCode), Long.valueOf(charCount)))
                     .toString());
               }
            } else {
               formats:
               switch(format) {
               case 12: {
                  // Format 12 groups are sequential: each code maps to startGlyph plus its
                  // distance from startCode.
                  long groupCount = input.readUInt();
                  subtable.codeToGlyph = new HashMap<>(glyphCount);
                  if (glyphCount == 0) {
                     FontLog.warn("Subtable has no glyphs");
                  } else {
                     int maxGlyphId = 0;

                     for(long group = 0L; group < groupCount; ++group) {
                        long startCode = input.readUInt();
                        long endCode = input.readUInt();
                        long startGlyph = input.readUInt();
                        if (startCode < 0L || startCode > 1114111L || startCode >= 55296L && startCode <= 57343L) {
                           throw new IOException(StringBuilders.of("Invalid character code ")
                              .append(String.format("0x%X", Long.valueOf(startCode)))
                              .toString());
                        }

                        // An endCode of 0 passes this check; with a startCode above 0 the loop
                        // below then runs zero times.
                        if (endCode > 0L && endCode < startCode || endCode > 1114111L
                           || endCode >= 55296L && endCode <= 57343L) {
                           throw new IOException(StringBuilders.of("Invalid character code ")
                              .append(String.format("0x%X", Long.valueOf(endCode)))
                              .toString());
                        }

                        for(long step = 0L; step <= endCode - startCode; ++step) {
                           long glyphId = startGlyph + step;
                           // An out-of-range glyph ends only the current group, and later groups
                           // are still read: with 10 glyphs, a group starting at glyph 8 maps
                           // glyphs 8 and 9 and stops.
                           if (glyphId >= glyphCount) {
                              FontLog.warn("Format 12 cmap contains an invalid glyph index");
                              break;
                           }

                           long charCode = startCode + step;
                           if (charCode > 1114111L) {
                              FontLog.warn("Format 12 cmap contains character beyond UCS-4");
                           }

                           int glyph = (int)glyphId;
                           maxGlyphId = Math.max(maxGlyphId, glyph);
                           int code = (int)charCode;
                           if (wantedCodes.contains(code)) {
                              subtable.codeToGlyph.put(code, glyph);
                           }
                        }
                     }
                  }
                  break;
               }
               case 13: {
                  // Format 13 maps every code of a group to the same glyph id.
                  long groupCount = input.readUInt();
                  subtable.codeToGlyph = new HashMap<>(glyphCount);
                  if (glyphCount == 0) {
                     FontLog.warn("Subtable has no glyphs");
                     break;
                  }

                  for(long group = 0L; group < groupCount; ++group) {
                     long startCode = input.readUInt();
                     long endCode = input.readUInt();
                     long glyphId = input.readUInt();
                     if (glyphId > glyphCount) {
                        FontLog.warn("Format 13 cmap contains an invalid glyph index");
                        // The labeled break leaves the switch, ending this subtable while keeping
                        // codes already stored; the outer loop goes on to the next subtable.
                        break formats;
                     }

                     if (startCode < 0L || startCode > 1114111L || startCode >= 55296L && startCode <= 57343L) {
                        throw new IOException(StringBuilders.of("Invalid character code ")
                           .append(String.format("0x%X", Long.valueOf(startCode)))
                           .toString());
                     }

                     if (endCode > 0L && endCode < startCode || endCode > 1114111L
                        || endCode >= 55296L && endCode <= 57343L) {
                        throw new IOException(StringBuilders.of("Invalid character code ")
                           .append(String.format("0x%X", Long.valueOf(endCode)))
                           .toString());
                     }

                     for(long step = 0L; step <= endCode - startCode; ++step) {
                        long charCode = startCode + step;
                        if (charCode > 2147483647L) {
                           throw new IOException("Character Code greater than Integer.MAX_VALUE");
                        }

                        if (charCode > 1114111L) {
                           FontLog.warn("Format 13 cmap contains character beyond UCS-4");
                        }

                        int code = (int)charCode;
                        if (wantedCodes.contains(code)) {
                           subtable.codeToGlyph.put(code, (int)glyphId);
                        }
                     }
                  }
                  break;
               }
               case 14:
                  FontLog.warn("Format 14 cmap table is not supported and will be ignored");
                  // The subtable keeps the empty map it was given when its record was read.
                  break;
               default:
                  // An unknown format aborts the remaining subtables and leaves initialized false.
                  throw new IOException(Messages.withInt(format, "Unknown cmap format:"));
               }
            }
         }

         // Reached only when every subtable decoded without an exception.
         this.initialized = true;
      } catch (Throwable thrown) {
         // IOException is checked, so it goes through rethrow, which lets readTable throw it
         // unchanged without declaring it; callers see the original exception type.
         throw rethrow(thrown);
      }
   }

   public CharMapTable(FontData font) {
      super(font);
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
      // declared return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
