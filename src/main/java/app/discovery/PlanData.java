/*
 * Immutable value holding a plan's id, title, kind, optional image and start time. Equality,
 * hashing and the text form are all built from these five fields.
 */
package app.discovery;

public final class PlanData {
   public final String image;
   public final String kind;
   public final String planId;
   public final long startTime;
   public final String title;

   public PlanData(long startTime, String planId, String title, String kind, String image) {
      // planId, title and kind are required, since getClass throws NullPointerException on null;
      // image may be null.
      planId.getClass();
      title.getClass();
      kind.getClass();
      this.planId = planId;
      this.title = title;
      this.kind = kind;
      this.image = image;
      this.startTime = startTime;
   }

   @Override
   public final boolean equals(Object other) {
      // The exact-class test rejects null and every other type, and the same instance is equal
      // without any field being compared.
      if (other != null && other.getClass().equals(PlanData.class)) {
         if (this != other) {
            PlanData plan = (PlanData) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.planId, plan.planId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, plan.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.kind, plan.kind) || !kotlin.jvm.internal.Intrinsics.areEqual(this.image, plan.image) || !kotlin.jvm.internal.Intrinsics.areEqual(this.startTime, plan.startTime)) {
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
      // The class hash times 31 seeds the chain. hashStep then folds in planId, title, kind and
      // image in that order, and startTime's hash is added last.
      int hash = StringHelpers.hashStep(StringHelpers.hashStep(StringHelpers.hashStep(StringHelpers.hashStep(PlanData.class.hashCode() * 31, 31, this.planId), 31, this.title), 31, this.kind), 31, this.image);
      return java.util.Objects.hashCode(this.startTime) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = j4.s_2.l("PlanData(id=", this.planId, ", title=", this.title, ", kind=");
      StringHelpers.appendFields(builder, this.kind, ", image=", this.image, ", at=");
      return j4.s_2.h(builder, this.startTime, ")");
   }
}
