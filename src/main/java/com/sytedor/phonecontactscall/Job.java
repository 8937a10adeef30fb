package com.sytedor.phonecontactscall;

public interface Job {
    void cancel();
    Class getType();
    DataSource getResult();
    void enqueue(Priority request, ResultCallback3 callback);
    void reset();
}
