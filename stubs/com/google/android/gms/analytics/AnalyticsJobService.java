// Stand-in for Google Analytics' job service, which no registry here serves: it has no work to do.
package com.google.android.gms.analytics;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class AnalyticsJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
