/*
 * Groups static one-line helpers that each forward a single platform call to the object passed in.
 * They cover finishing jobs and starting the foreground for the work services, setting a window's
 * cutout mode, saving styled attribute data for a pager, and self-stopping for the analytics job
 * service. The helpers share no state and need no call order.
 */
package androidx.work;

import android.app.Application;
import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.analytics.AnalyticsJobService;

public final class Constraints$Builder$$ExternalSyntheticApiModelOutline0 {
    public static Application m(SystemJobService systemJobService) {
        return systemJobService.getApplication();
    }

    public static Context m_2(SystemJobService systemJobService) {
        // Returns the application-wide context rather than the service itself, so a caller can
        // keep it past the service's lifetime.
        return systemJobService.getApplicationContext();
    }

    public static void m(WindowManager.LayoutParams layoutParams, int mode) {
        // Sets the field directly; it takes effect only once these params are applied to a window.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        // Records which attribute set and styles supplied the values in typedArray, for later
        // inspection, without changing the view's state.
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * Passing wantsReschedule as true asks the scheduler to reschedule the job.
     */
    public static void m(SystemJobService systemJobService, JobParameters jobParameters, boolean wantsReschedule) {
        systemJobService.jobFinished(jobParameters, wantsReschedule);
    }

    /**
     * The form taking a foregroundServiceType exists only from API 29.
     */
    public static void m(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        systemForegroundService.startForeground(id, notification, foregroundServiceType);
    }

    public static void m(AnalyticsJobService analyticsJobService, JobParameters jobParameters, boolean wantsReschedule) {
        // Has the same reschedule contract as the job-finish helper above, here for the analytics
        // job service.
        analyticsJobService.jobFinished(jobParameters, wantsReschedule);
    }

    /**
     * Stops the service only when startId is its latest start id and returns false otherwise, so a
     * newer start keeps it running.
     */
    public static boolean m(AnalyticsJobService analyticsJobService, int startId) {
        return analyticsJobService.stopSelfResult(startId);
    }
}
