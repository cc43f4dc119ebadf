/*
 * Mutable holder pairing an activity date and type with two float voice bounds.
 */
package app.core;

import java.util.Date;

public final class ActivityRecord 
{
    public Date activityDate;
    public Integer activityType;
    public float minVoice;
    public float maxVoice;
}
