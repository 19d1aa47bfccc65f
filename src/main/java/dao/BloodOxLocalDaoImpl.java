package dao;

import app.blood.data.StepDataDaoImpl;

import b1.r_2;

/**
 * The name HealthDatabase_Impl gives the step_datas DAO, StepDataDaoImpl.
 */
public final class BloodOxLocalDaoImpl extends StepDataDaoImpl {
    /**
     * Only passes the database on; all behaviour is StepDataDaoImpl's.
     */
    public BloodOxLocalDaoImpl(r_2 database) {
        super(database);
    }
}
