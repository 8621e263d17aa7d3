package com.google.firebase;

/** Stand-in for Firebase's DataCollectionDefaultChange event (used as an event type only). */
public class DataCollectionDefaultChange {
}
