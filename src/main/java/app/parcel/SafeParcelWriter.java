/*
 * Writes typed fields into a Parcel as records tagged with a field id and byte size. Fixed-width
 * values get one small header int, with the id in the low 16 bits and the size in the high 16.
 * Variable-width values get a marker header plus a length int, which finishWrite fills in after
 * the payload. A whole object is bracketed by beginObjectHeader and finishObjectHeader around its
 * field writes.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.List;

/**
 * Writes values into a {@link Parcel}, each preceded by a header holding its field id and size.
 */
@SuppressWarnings({"unused", "JavadocDeclaration"})
public class SafeParcelWriter {

	// Writes the entry count, then each key followed by its string, in index order. For a null
	// value with nullable true, only a zero-size header is written; with nullable false, nothing
	// is written and the field is absent.
	public static void writeSparseArray(@NonNull Parcel parcel, int id, @NonNull SparseArray<String> val, boolean nullable) {
		if (val == null) {
			if (nullable) {
				writeSmallHeader(parcel, id, 0);
			}

		} else {
			// pos points just past the length placeholder; finishWrite needs it to fill in the
			// record length.
			int pos = writeHeader(parcel, id);
			int size = val.size();
			parcel.writeInt(size);

			for (int i = 0; i < size; ++i) {
				parcel.writeInt(val.keyAt(i));
				parcel.writeString(val.valueAt(i));

			}
			finishWrite(parcel, pos);
		}
	}

	// Each element is prefixed by its byte length, with 0 standing for a null element.
	public static <T extends Parcelable> void writeParcelableArray(@NonNull Parcel parcel, int id, @NonNull T[] val, int parcelableFlags, boolean nullable) {
		if (val == null) {
			if (nullable) {
				writeSmallHeader(parcel, id, 0);
			}

		} else {
			int pos = writeHeader(parcel, id);
			int len = val.length;
			parcel.writeInt(len);

			for(int i = 0; i < len; ++i) {
				Parcelable item = val[i];
				if (item == null) {
					parcel.writeInt(0);
				} else {
					writeParcelableWithLength(parcel, item, parcelableFlags);
				}
			}
			finishWrite(parcel, pos);
		}
	}

	// Same layout as writeParcelableArray, but elements are always written with flags 0.
	public static <T extends Parcelable> void writeParcelableList(@NonNull Parcel parcel, int id, @NonNull List<T> val, boolean nullable) {
		if (val == null) {
			if (nullable) {
				writeSmallHeader(parcel, id, 0);
			}

		} else {
			int pos = writeHeader(parcel, id);
			int size = val.size();
			parcel.writeInt(size);

			for(int i = 0; i < size; ++i) {
				Parcelable item = val.get(i);
				if (item == null) {
					parcel.writeInt(0);
				} else {
					writeParcelableWithLength(parcel, item, 0);
				}
			}
			finishWrite(parcel, pos);
		}
	}

	// Writes the id with all upper 16 bits set as a marker in place of an inline size, then a 0
	// placeholder. Starting at offset 100, the ints land at 100 and 104, and 108 is returned.
	private static int writeHeader(Parcel parcel, int id) {
		parcel.writeInt(id | -65536);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	// Writes the byte count since position into the int at position - 4, then returns to the end.
	// Continuing the example, a 12-byte payload ending at 120 stores 12 at offset 104. An
	// enclosing record must be finished after its nested ones, so that its length covers them.
	private static void finishWrite(Parcel parcel, int position) {
		int pos = parcel.dataPosition();
		parcel.setDataPosition(position - 4);
		parcel.writeInt(pos - position);
		parcel.setDataPosition(pos);
	}

	// The << binds tighter than |, so id 3 with size 4 gives 0x00040003. Both values must fit in
	// 16 bits; a size of 0xFFFF would equal the long-header marker.
	private static void writeSmallHeader(Parcel parcel, int id, int size) {
		parcel.writeInt(id | size << 16);
	}

	// Writes a 1 placeholder at i, lets the element write itself, then overwrites the placeholder
	// with its byte count k - j and moves back to k.
	private static void writeParcelableWithLength(Parcel parcel, Parcelable parcelable, int parcelableFlags) {
		int i = parcel.dataPosition();
		parcel.writeInt(1);
		int j = parcel.dataPosition();
		parcelable.writeToParcel(parcel, parcelableFlags);
		int k = parcel.dataPosition();
		parcel.setDataPosition(i);
		parcel.writeInt(k - j);
		parcel.setDataPosition(k);
	}

	// Opens the record that holds an object's fields under the fixed id 20293. The result must be
	// passed to finishObjectHeader.
	public static int beginObjectHeader(@NonNull Parcel parcel) {
		return writeHeader(parcel, 20293);
	}

	// headerSize is the position returned by beginObjectHeader, not a size; the length it fills in
	// spans every field written in between.
	public static void finishObjectHeader(@NonNull Parcel parcel, int headerSize) {
		finishWrite(parcel, headerSize);
	}

	// Writes the unscaled value as two's-complement big-endian bytes, then the scale. For example,
	// 12.34 is stored as the bytes of 1234 followed by 2.
	public static void writeBigDecimal(@NonNull Parcel parcel, int id, @NonNull BigDecimal bigDecimal, boolean nullable) {
		if (bigDecimal == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		parcel.writeByteArray(bigDecimal.unscaledValue().toByteArray());
		parcel.writeInt(bigDecimal.scale());
		finishWrite(parcel, pos);
	}

	// A boolean takes a full 4-byte int, 1 or 0, which matches the size in its header.
	public static void writeBoolean(@NonNull Parcel parcel, int id, boolean val) {
		writeSmallHeader(parcel, id, 4);
		parcel.writeInt(val ? 1 : 0);
	}

	public static void writeBundle(@NonNull Parcel parcel, int id, @NonNull Bundle bundle, boolean nullable) {
		if (bundle == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		parcel.writeBundle(bundle);
		finishWrite(parcel, pos);
	}

	// The byte is sign-extended to an int, so the payload is 4 bytes.
	public static void writeByte(@NonNull Parcel parcel, int id, byte val) {
		writeSmallHeader(parcel, id, 4);
		parcel.writeInt(val);
	}

	public static void writeByteArray(@NonNull Parcel parcel, int id, @NonNull byte[] val, boolean nullable) {
		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		parcel.writeByteArray(val);
		finishWrite(parcel, pos);
	}

	// Writes the outer count, then each inner array with its own length prefix from
	// Parcel.writeByteArray.
	public static void writeByteArrayArray(@NonNull Parcel parcel, int id, @NonNull byte[][] val, boolean nullable) {
		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		int len = val.length;
		parcel.writeInt(len);
		for (int i = 0; i < len; i++)
			parcel.writeByteArray(val[i]);
		finishWrite(parcel, pos);
	}

	public static void writeDouble(@NonNull Parcel parcel, int id, double val) {
		writeSmallHeader(parcel, id, 8);
		parcel.writeDouble(val);
	}


	public static void writeFloat(@NonNull Parcel parcel, int id, float val) {
		writeSmallHeader(parcel, id, 4);
		parcel.writeFloat(val);
	}

	public static void writeFloatArray(@NonNull Parcel parcel, int id, @NonNull float[] val, boolean nullable) {
		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		parcel.writeFloatArray(val);
		finishWrite(parcel, pos);
	}

	// Uses the same null rule as the other nullable writers, then the same layout as writeFloat.
	public static void writeFloatObject(@NonNull Parcel parcel, int id, @NonNull Float val, boolean nullable) {

		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		writeSmallHeader(parcel, id, 4);
		parcel.writeFloat(val);
	}

	public static void writeIBinder(@NonNull Parcel parcel, int id, @NonNull IBinder binder, boolean nullable) {
		if (binder == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		parcel.writeStrongBinder(binder);
		finishWrite(parcel, pos);
	}

	public static void writeInt(@NonNull Parcel parcel, int id, int val) {
		writeSmallHeader(parcel, id, 4);
		parcel.writeInt(val);
	}

	public static void writeIntArray(@NonNull Parcel parcel, int id, @NonNull int[] val, boolean nullable) {
		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		parcel.writeIntArray(val);
		finishWrite(parcel, pos);
	}

	// Writes the count, then each element unboxed; a null element throws on unboxing.
	public static void writeIntegerList(@NonNull Parcel parcel, int id, @NonNull List<Integer> val, boolean nullable) {
		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		int len = val.size();
		parcel.writeInt(len);
		for (int i = 0; i < len; i++)
			parcel.writeInt(val.get(i));
		finishWrite(parcel, pos);
	}

	public static void writeIntegerObject(@NonNull Parcel parcel, int id, @NonNull Integer val, boolean nullable) {
		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		writeSmallHeader(parcel, id, 4);
		parcel.writeInt(val);
	}

	public static void writeList(@NonNull Parcel parcel, int id, @NonNull List list, boolean nullable) {
		if (list == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		parcel.writeList(list);
		finishWrite(parcel, pos);
	}

	public static void writeLong(@NonNull Parcel parcel, int id, long val) {
		writeSmallHeader(parcel, id, 8);
		parcel.writeLong(val);
	}

	public static void writeLongObject(@NonNull Parcel parcel, int id, @NonNull Long val, boolean nullable) {
		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		writeSmallHeader(parcel, id, 8);
		parcel.writeLong(val);
	}

	// Copies val's entire data, from offset 0 to dataSize, regardless of its current position.
	public static void writeParcel(@NonNull Parcel parcel, int id, @NonNull Parcel val, boolean nullable) {
		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		parcel.appendFrom(val, 0, val.dataSize());
		finishWrite(parcel, pos);
	}

	// Unlike array elements, the value gets no inner length prefix, because the record size
	// already bounds it.
	public static void writeParcelable(@NonNull Parcel parcel, int id, @NonNull Parcelable val, int parcelableFlags, boolean nullable) {
		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		val.writeToParcel(parcel, parcelableFlags);
		finishWrite(parcel, pos);
	}

	// Like writeByte, the value is widened to a 4-byte int.
	public static void writeShort(@NonNull Parcel parcel, int id, short val) {
		writeSmallHeader(parcel, id, 4);
		parcel.writeInt(val);
	}

	public static void writeString(@NonNull Parcel parcel, int id, @NonNull String val, boolean nullable) {
		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		parcel.writeString(val);
		finishWrite(parcel, pos);
	}

	public static void writeStringArray(@NonNull Parcel parcel, int id, @NonNull String[] val, boolean nullable) {
		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		parcel.writeStringArray(val);
		finishWrite(parcel, pos);
	}

	// Wraps Parcel.writeStringList in a sized record, so the whole list counts as one field.
	public static void writeStringList(@NonNull Parcel parcel, int id, @NonNull List<String> val, boolean nullable) {
		if (val == null) {
			if (nullable)
				writeSmallHeader(parcel, id, 0);

			return;
		}
		int pos = writeHeader(parcel, id);
		parcel.writeStringList(val);
		finishWrite(parcel, pos);
	}
}
