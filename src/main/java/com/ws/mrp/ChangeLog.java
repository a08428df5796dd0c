/*
 * Collects change-log entries in insertion order and prints them under a "Change Log:" header,
 * with each entry supplying its own trailing newline. getChangeLogList returns the live internal
 * list, and setChangeLogList adopts the caller's list without copying it.
 */
package com.ws.mrp;

import java.util.ArrayList;

public class ChangeLog {
	private ArrayList<ChangeLogEntry> mChangeLog;
	
	public ChangeLog() {
		mChangeLog = new ArrayList<ChangeLogEntry>();
	}
	public void add(ChangeLogEntry entry) {
		mChangeLog.add(entry);
	}

	public void clear() {
		mChangeLog.clear();
	}
	
	public ArrayList<ChangeLogEntry> getChangeLogList() {
		return mChangeLog;
	}
	
	public void remove(ChangeLogEntry entry) {
		mChangeLog.remove(entry);
	}
	
	public void setChangeLogList(ArrayList<ChangeLogEntry> changeLog) {
		mChangeLog = changeLog;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Change Log:\n");
		for (ChangeLogEntry e : mChangeLog) {
			buf.append(e);
		}
		return buf.toString();
	}

}
