package g.b.h;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

/**
 * Class setup runs once, on first use. The four init calls always happen in this order, with the
 * TrampolineScheduler instance read between the third and fourth.
 */
public final class a {
    public static final Scheduler a_4;

    static {
        RxJavaPlugins.initSingleScheduler(new h_2());
        // a_4 keeps only the result of the init for the b callable. The other three results are not
        // stored.
        a_4 = RxJavaPlugins.initComputationScheduler(new b());
        RxJavaPlugins.initIoScheduler(new c());
        // Only reads the shared TrampolineScheduler instance so that it gets initialized here
        TrampolineScheduler instance = TrampolineScheduler.instance();
        TrampolineScheduler sameInstance = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new f_2());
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
        public static final Scheduler a = new NewThreadScheduler();
    }

    public static final class d_2 {
        public static final Scheduler a = new IoScheduler();
    }

    public static final class a_2 {
        public static final Scheduler a = new ComputationScheduler();
    }

    public static final class g_2 {
        public static final Scheduler a = new SingleScheduler();
    }
}
