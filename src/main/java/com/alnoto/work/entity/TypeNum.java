/*
 * Holds the eight backlog category counts, one field per category, each as an unparsed string.
 */
package com.alnoto.work.entity;

/**
 * Counts per backlog category, held as strings: dec 装修管理, tic 报事报修, ins 品质巡查,
 * rec 品质整改, cle 保洁任务, gre 绿化任务, che 设备巡检, mai 设备维保.
 */
public class TypeNum {

    public String decCount;
    public String ticCount;
    public String insCount;
    public String recCount;
    public String cleCount;
    public String greCount;
    public String cheCount;
    public String maiCount;

}
