/*
 * Mutable model holding titles, a description, an enabled flag, a type string, one PaymentCard, a
 * PaymentCard list, a url, a label and a card icon, read and written through public fields or
 * plain accessors. It is Parcelable in form only: a parcel round trip gives a new Attachment with
 * every field at its default.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Attachment extends BaseModel implements Parcelable {
   public static final Parcelable.Creator<Attachment> CREATOR;
   public String title;
   public String subtitle;
   public String description;
   public boolean enabled;
   public String type;
   /**
    * A single PaymentCard kept apart from items; nothing here ties the two together.
    */
   public PaymentCard category;
   public List<? extends PaymentCard> items;
   public String url;
   public String label;
   /** The drawable of the picked card's brand (BusinessProfileRepository.getCardIconRes). */
   public int cardIcon;

   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
   }

   public final String getType() {
      return this.type;
   }

   public final void setType(String type) {
      this.type = type;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final PaymentCard getCategory() {
      return this.category;
   }

   public final void setCategory(PaymentCard category) {
      this.category = category;
   }

   /**
    * Returns the stored list itself under an unchecked cast from the wildcard type, so reads yield
    * PaymentCard elements; null when no list was set.
    */
   public final List<PaymentCard> getItems() {
      return (List<PaymentCard>) this.items;
   }

   public final void setItems(List<? extends PaymentCard> items) {
      this.items = items;
   }

   public final String getUrl() {
      return this.url;
   }

   public final void setUrl(String url) {
      this.url = url;
   }

   public final String getDescription() {
      return this.description;
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final int getCardIcon() {
      return this.cardIcon;
   }

   public final void setCardIcon(int cardIcon) {
      this.cardIcon = cardIcon;
   }

   public final void setLabel(String label) {
      this.label = label;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   // Only a marker int is parcelled; the field values are not carried over.
   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // A fixed 1 rather than any field value; createFromParcel reads it back and discards it.
      out.writeInt(1);
   }

   static {
      // Built in the static initializer and assigned to CREATOR, the static field Android looks up
      // to rebuild a Parcelable.
      Parcelable.Creator<Attachment> creator = new Parcelable.Creator<Attachment>() {
         @Override
         public Attachment createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Consumes the marker so the parcel position matches what writeToParcel wrote and
            // anything after this object is read from the right offset.
            parcel.readInt();
            return new Attachment();
         }

         @Override
         public Attachment[] newArray(int size) {
            // Slots start out null.
            return new Attachment[size];
         }
      };
      CREATOR = creator;
   }
}
