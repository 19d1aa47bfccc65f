package dao;

import app.blood.data.HeartDataDaoImpl;

import b1.r_2;

/**
 * The name HealthDatabase_Impl gives the heart_datas DAO, HeartDataDaoImpl.
 */
public final class HeartDaoImpl extends HeartDataDaoImpl {
    /**
     * Only passes the database on; all behaviour is HeartDataDaoImpl's.
     */
    public HeartDaoImpl(r_2 database) {
        super(database);
    }
}
