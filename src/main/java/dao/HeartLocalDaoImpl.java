package dao;

import app.blood.data.LocalHeartDataDaoImpl;

import b1.r_2;

/**
 * The name HealthDatabase_Impl gives the heart_local_datas DAO, LocalHeartDataDaoImpl.
 */
public final class HeartLocalDaoImpl extends LocalHeartDataDaoImpl {
    /**
     * Only passes the database on; all behaviour is LocalHeartDataDaoImpl's.
     */
    public HeartLocalDaoImpl(r_2 database) {
        super(database);
    }
}
