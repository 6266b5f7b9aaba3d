package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only view over another LazyStringList. Reads go straight to the delegate, so later changes
 * made through the delegate show up here. Add, set and remove, whether inherited from AbstractList
 * or overridden below, throw UnsupportedOperationException.
 */
public class UnmodifiableLazyStringList extends AbstractList<String> implements RandomAccess, LazyStringList {
    private final LazyStringList delegate;

    public UnmodifiableLazyStringList(LazyStringList lazyStringList) {
        this.delegate = lazyStringList;
    }

    @Override
    public ByteString getByteString(int index) {
        return this.delegate.getByteString(index);
    }

    @Override
    public void U(ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String get(int index) {
        return this.delegate.get(index);
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            // This field has the same name as the outer field, so the outer list has to be reached
            // through the qualified this.
            Iterator<String> delegate = UnmodifiableLazyStringList.this.delegate.iterator();

            @Override
            public String next() {
                return delegate.next();
            }

            @Override
            public boolean hasNext() {
                return delegate.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public ListIterator<String> listIterator(final int i) {
        // The start index goes to the delegate unchanged, and the delegate decides what an
        // out-of-range value does. Only navigation is forwarded; add, set and remove throw.
        return new ListIterator<String>() {
            ListIterator<String> delegate;

            {
                this.delegate = UnmodifiableLazyStringList.this.delegate.listIterator(i);
            }

            @Override
            public void add(String str) {
                throw new UnsupportedOperationException();
            }

            @Override
            public String next() {
                return delegate.next();
            }

            @Override
            public String previous() {
                return delegate.previous();
            }

            @Override
            public void set(String str) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return delegate.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return delegate.hasPrevious();
            }

            @Override
            public int nextIndex() {
                return delegate.nextIndex();
            }

            @Override
            public int previousIndex() {
                return delegate.previousIndex();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public List<?> getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        return this;
    }
}
