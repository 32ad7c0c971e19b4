package com.qq.e.comm.pi;

/** Stand-in for the GDT ad SDK's express ad data: its price. */
public interface AdData {
    int getECPM();

    String getECPMLevel();
}
