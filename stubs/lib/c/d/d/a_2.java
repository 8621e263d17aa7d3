package c.d.d;

/** Stand-in for Firebase's DataCollectionDefaultChange event (used as an event type only). */
public class a_2 {
}
