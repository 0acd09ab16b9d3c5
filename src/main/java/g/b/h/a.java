package g.b.h;

import g.b.f.e.j_2;
import g.b.f.e.k_2;

import java.util.concurrent.Callable;

/**
 * Class setup runs once, on first use. The four calls to i always happen in this order, with k_2.b
 * read between the third and fourth.
 */
public final class a {
    public static final g.b.b a_4;

    static {
        g.b.g.a.i(new h_2());
        // a_4 keeps only the result of i for the b callable. The other three results are not
        // stored.
        a_4 = g.b.g.a.i(new b());
        g.b.g.a.i(new c());
        // Only reads the shared k_2 instance so that it gets initialized here
        k_2 instance = k_2.b;
        k_2 sameInstance = k_2.b;
        g.b.g.a.i(new f_2());
    }

    public static final class b implements Callable {
        @Override
        public Object call() {
            return a_2.a;
        }
    }

    public static final class h_2 implements Callable {
        @Override
        public Object call() {
            return g_2.a;
        }
    }

    public static final class f_2 implements Callable {
        @Override
        public Object call() {
            return e_2.a;
        }
    }

    public static final class c implements Callable {
        @Override
        public Object call() {
            return d_2.a;
        }
    }

    /**
     * Holder class. Its instance is built only when the class is first touched, which happens
     * inside the matching call().
     */
    public static final class e_2 {
        public static final g.b.b a = new g.b.f.e.d_2();
    }

    public static final class d_2 {
        public static final g.b.b a = new g.b.f.e.c();
    }

    public static final class a_2 {
        public static final g.b.b a = new g.b.f.e.a();
    }

    public static final class g_2 {
        public static final g.b.b a = new j_2();
    }
}
