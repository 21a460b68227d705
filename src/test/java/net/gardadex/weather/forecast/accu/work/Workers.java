package net.gardadex.weather.forecast.accu.work;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.FutureTask;

import static net.gardadex.weather.forecast.accu.ui.ScreenTests.settle;

/**
 * Runs a worker the way WorkManager's background executor does on a device: doWork off the main
 * thread while the main looper keeps turning (the test WorkManager runs doWork on the main thread).
 */
public final class Workers {
    private Workers() {
    }

    public static ListenableWorker.Result run(Class<? extends Worker> cls) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        Worker worker = cls.getConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        FutureTask<ListenableWorker.Result> task = new FutureTask<>(worker::doWork);
        new Thread(task).start();
        settle(task::isDone);
        return task.get();
    }
}
