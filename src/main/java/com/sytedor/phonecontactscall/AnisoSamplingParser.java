/*
 * Builds a Sampling from a SamplingReader: a nonzero anisotropic level from the reader yields an
 * AnisoSampling with that level, and a zero level falls back to the reader's default sampling. The
 * handle passed to the constructor is kept here and returned by getHandle.
 */
package com.sytedor.phonecontactscall;

import com.microsoft.clarity.models.display.images.AnisoSampling;
import com.microsoft.clarity.models.display.images.Sampling;

public class AnisoSamplingParser extends SamplingParser {
   public final long handle;

   public AnisoSamplingParser(long handle, ParserSource source, ParserFactory parserFactory) {
      super(handle, source, parserFactory);
      this.handle = handle;
   }

   @Override
   public long getHandle() {
      return this.handle;
   }

   @Override
   public final Sampling createSampling(SamplingReader reader) {
      int level = reader.readAnisoLevel();
      Sampling sampling;
      if (level != 0) {
         sampling = new AnisoSampling(level);
      } else {
         sampling = null;
      }

      // Only reached with sampling null when the level was 0.
      if (sampling == null) {
         sampling = reader.readDefaultSampling();
      }

      return sampling;
   }
}
