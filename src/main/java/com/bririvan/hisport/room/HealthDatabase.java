/*
 * Declares the abstract health database: it extends r_2, leaves six DAO getters for a subclass to
 * implement, and keeps a static instance slot.
 */
package com.bririvan.hisport.room;

import app.blood.data.BloodDataDao;
import app.blood.data.BloodLocalDataDao;
import app.blood.data.HeartRecordDao;
import app.blood.data.LocalHeartDataDao;
import app.blood.data.StatisticsDao;
import app.blood.data.StepLocalDataDao;

import b1.r_2;

import java.util.concurrent.Executors;

public abstract class HealthDatabase extends r_2 {
    /**
     * Volatile, so once any thread writes an instance here, other threads reading the field see
     * that write.
     */
    public static volatile HealthDatabase instance;

    public HealthDatabase() {
        // The executor is created but never kept.
        Executors.newSingleThreadExecutor();
    }

    public abstract StatisticsDao heartDao();

    public abstract BloodDataDao bloodOxDao();

    public abstract BloodLocalDataDao stepDao();

    public abstract LocalHeartDataDao heartLocalDao();

    public abstract HeartRecordDao bloodOxLocalDao();

    public abstract StepLocalDataDao stepLocalDao();
}
