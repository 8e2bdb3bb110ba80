package h2;

import java.lang.annotation.Annotation;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The empty annotation set. */
public final class n_2 extends AbstractSet<Annotation> {
    public static final n_2 e = new n_2();

    private n_2() {}

    @Override
    public Iterator<Annotation> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
