/*
 * Immutable value describing a stream by its URL, plus an optional user agent and referrer.
 * Equality, hashing and the text form cover all three.
 */
package app.discovery;

public final class StreamData {
   public final String referrer;
   public final String url;
   public final String userAgent;

   public StreamData(String url, String userAgent, String referrer) {
      // Only url is required, since getClass throws NullPointerException when it is null;
      // userAgent and referrer may be null.
      url.getClass();
      this.url = url;
      this.userAgent = userAgent;
      this.referrer = referrer;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != null && other.getClass().equals(StreamData.class)) {
         if (this != other) {
            StreamData stream = (StreamData) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, stream.url) || !kotlin.jvm.internal.Intrinsics.areEqual(this.userAgent, stream.userAgent) || !kotlin.jvm.internal.Intrinsics.areEqual(this.referrer, stream.referrer)) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Seeds with the class hash times 31, folds in url and userAgent with hashStep, then adds
      // referrer's hash, which is 0 when referrer is null.
      int hash = StringHelpers.hashStep(StringHelpers.hashStep(StreamData.class.hashCode() * 31, 31, this.url), 31, this.userAgent);
      return java.util.Objects.hashCode(this.referrer) + hash;
   }

   @Override
   public final String toString() {
      String url = this.url;
      String userAgent = this.userAgent;
      return j4.s_2.j(j4.s_2.l("StreamData(url=", url, ", userAgent=", userAgent, ", referrer="), this.referrer, ")");
   }
}
