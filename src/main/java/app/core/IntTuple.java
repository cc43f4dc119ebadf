/*
 * Mutable holder of four nullable Integer fields: score, time used, level, sublevel.
 */
package app.core;

public final class IntTuple 
{
    public Integer score;
    public Integer timeUsed;
    public Integer level;
    public Integer subLevel;
}
