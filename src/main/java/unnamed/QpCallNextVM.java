package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch size for "call next" on a queue (QPCallNextActivity's rows; the queue screen's
 * CalledBatchSize): calling a batch sends CALL for that many participants of the line at once.
 * id is the size as text, title the label shown, selected marks the size picked last time.
 */
public final class QpCallNextVM implements Parcelable, Identifiable {
    /** Sizes offered: a batch is at least two (the line menu offers it from two participants on). */
    public static final int MIN_BATCH = 2;
    public static final int MAX_BATCH = 10;

    public static final Companion companion = new Companion();

    public final String id;
    public final String title;
    public final boolean selected;

    public QpCallNextVM(String id, String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    @Override
    public String getId() {
        return id;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Every size from MIN_BATCH to MAX_BATCH, the one of {@code current} (may be null) selected. */
        public List<QpCallNextVM> createBatchList(QpCallNextVM current) {
            List<QpCallNextVM> list = new ArrayList<>();
            for (int size = MIN_BATCH; size <= MAX_BATCH; size++) {
                String id = String.valueOf(size);
                String title = ArabicDigits.INSTANCE.getNumberFormat().format(size);
                list.add(new QpCallNextVM(id, title, current != null && id.equals(current.id)));
            }
            return list;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QpCallNextVM)) {
            return false;
        }
        QpCallNextVM that = (QpCallNextVM) o;
        return selected == that.selected && java.util.Objects.equals(id, that.id)
                && java.util.Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, title, selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeInt(selected ? 1 : 0);
    }

    public static final Creator<QpCallNextVM> CREATOR = new Creator<QpCallNextVM>() {
        @Override
        public QpCallNextVM createFromParcel(Parcel in) {
            return new QpCallNextVM(in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public QpCallNextVM[] newArray(int size) {
            return new QpCallNextVM[size];
        }
    };
}
