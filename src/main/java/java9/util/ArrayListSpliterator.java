/*
 * Spliterator over an ArrayList that reads the list's private size, modCount and backing array
 * directly through Unsafe field offsets, resolved once in the static block. The range end (fence)
 * is bound lazily on first use, and the modCount is captured at that moment. tryAdvance and
 * forEachRemaining compare the current modCount with the expected one and throw
 * ConcurrentModificationException on a mismatch. trySplit passes on the lower half of the
 * remaining range and keeps the upper half, with both sharing the list and the expected modCount.
 */
package java9.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.ConcurrentModificationException;

import java9.util.function.Consumer;

import sun.misc.Unsafe;

/**
 * Implementation of {@link Spliterator} over the contents of an
 * {@link ArrayList}.
 */
public final class ArrayListSpliterator<E> implements Spliterator<E> {

    private static final Unsafe U = UnsafeAccess.unsafe;
    private static final long MODCOUNT_OFF;
    private static final long SIZE_OFF;
    private static final long DATA_OFF;


    static {
        try {
            MODCOUNT_OFF = U.objectFieldOffset(AbstractList.class.getDeclaredField("modCount"));
            SIZE_OFF = U.objectFieldOffset(ArrayList.class.getDeclaredField("size"));
            // The backing array field has a different name on Harmony-based Android. Any lookup
            // failure surfaces as an Error during class initialisation.
            String dataField = Spliterators.IS_HARMONY_ANDROID ? "array" : "elementData";
            DATA_OFF = U.objectFieldOffset(ArrayList.class.getDeclaredField(dataField));
        } catch (Exception e) {
            throw new Error(e);
        }
    }

    private final ArrayList<E> list;
    private int index; // index (next element to traverse)
    private int fence; // -1 until used; then one past last index
    private int expectedModCount; // initialized when fence set

    private ArrayListSpliterator(ArrayList<E> list, int origin, int fence,
                                 int expectedModCount) {
        this.list = list;
        this.index = origin;
        this.fence = fence;
        this.expectedModCount = expectedModCount;
    }

    private static <T> Object[] getData(ArrayList<T> al) {
        return (Object[]) U.getObject(al, DATA_OFF);
    }

    /**
     * Binds fence to the current size and records modCount at that moment. Later calls return the
     * bound value, so elements added afterwards are not covered.
     */
    private int getFence() { // initialize fence to size on first use
        int hi;
        if ((hi = fence) < 0) {
            final ArrayList<E> lst = list;
            expectedModCount = getModCount(lst);
            hi = fence = getSize(lst);
        }
        return hi;
    }

    private static <T> int getModCount(ArrayList<T> al) {
        return U.getInt(al, MODCOUNT_OFF);
    }

    private static <T> int getSize(ArrayList<T> al) {
        return U.getInt(al, SIZE_OFF);
    }

    public static <T> Spliterator<T> spliterator(ArrayList<T> al) {
        // A fence of -1 defers binding until the first size, advance or split call.
        return new ArrayListSpliterator<>(al, 0, -1, 0);
    }


    @Override
    public long estimateSize() {
        return getFence() - index;
    }

    @Override
    public int characteristics() {
        return Spliterator.ORDERED
                | Spliterator.SIZED
                | Spliterator.SUBSIZED;
    }

    @Override
    public void forEachRemaining(Consumer<? super E> consumer) {
        int i, hi, mc;
        ArrayList<E> lst;
        Object[] a;
        Objects.requireNonNull(consumer);
        lst = list;
        if ((a = getData(lst)) != null) {
            // When the fence is unbound, size and modCount are read for this pass only and are not
            // stored in the fields.
            if ((hi = fence) < 0) {
                mc = getModCount(lst);
                hi = getSize(lst);
            } else
                mc = expectedModCount;
            // index is set to hi before the loop, so a later call finds nothing left. For example,
            // index 3 and hi 7 visits elements 3 to 6. A negative index, a fence past the array
            // length, or a null array all lead to the exception.
            if ((i = index) >= 0 && (index = hi) <= a.length) {
                for (; i < hi; ++i) {
                    @SuppressWarnings("unchecked") E e = (E) a[i];
                    consumer.accept(e);
                }
                // modCount is checked once after all elements have been delivered, not after each
                // one.
                if (getModCount(lst) == mc)
                    return;
            }
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public boolean tryAdvance(Consumer<? super E> consumer) {
        Objects.requireNonNull(consumer);
        int hi = getFence(), i = index;
        if (i < hi) {
            index = i + 1;
            @SuppressWarnings("unchecked") E e = (E) getData(list)[i];
            consumer.accept(e);
            // The check runs after the consumer, so a change is reported only after that element
            // has already been delivered.
            if (getModCount(list) != expectedModCount)
                throw new ConcurrentModificationException();
            return true;
        }
        return false;
    }

    @Override
    public ArrayListSpliterator<E> trySplit() {
        // The unsigned shift keeps the midpoint correct even if lo + hi overflows int. For
        // example, lo 0 and hi 10 give mid 5: "index = mid" moves this spliterator to 5 and gives
        // the new one the fence 5, so it covers 0 to 4. With one element left (lo 0, hi 1), mid is
        // 0 and null is returned.
        int hi = getFence(), lo = index, mid = (lo + hi) >>> 1;
        return (lo >= mid) ? null : // divide range in half unless too small
                new ArrayListSpliterator<>(list, lo, index = mid, expectedModCount);
    }

    /**
     * This method and the two below delegate to the Spliterator interface defaults.
     */
    @Override
    public Comparator getComparator() {
        return Spliterator.super.getComparator();
    }

    @Override
    public long getExactSizeIfKnown() {
        return Spliterator.super.getExactSizeIfKnown();
    }

    @Override
    public boolean hasCharacteristics(int characteristics) {
        return Spliterator.super.hasCharacteristics(characteristics);
    }

}
