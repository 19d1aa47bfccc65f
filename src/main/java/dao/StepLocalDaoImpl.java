package dao;

import app.blood.data.StepLocalDataDaoImpl;

import b1.r_2;

/**
 * The name HealthDatabase_Impl gives the step_local_datas DAO, StepLocalDataDaoImpl.
 */
public final class StepLocalDaoImpl extends StepLocalDataDaoImpl {
    /**
     * Only passes the database on; all behaviour is StepLocalDataDaoImpl's.
     */
    public StepLocalDaoImpl(r_2 database) {
        super(database);
    }
}
