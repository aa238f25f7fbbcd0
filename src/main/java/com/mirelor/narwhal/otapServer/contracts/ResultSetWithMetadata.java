/*
 * A page of results with count, limit and offset paging metadata.
 */
package com.mirelor.narwhal.otapServer.contracts;

import java.util.ArrayList;

public final class ResultSetWithMetadata<T> {
    public ArrayList<T> ResultSet;
    public int Count;
    public int Limit;
    public int Offset;
}
