/*
 * Keeps an introduction string fixed at construction and a mutable list of persons, and renders
 * both as text. Callers can add or remove persons or replace the whole list. toString prints a
 * header, then the introduction, then each person's own text with no separator added between them.
 */
package com.ws.mrp;

import java.util.ArrayList;

/**
 * Holds an introduction and a list of persons; the list starts empty.
 */
public class Acknowledgements {
	private final String mIntroduction;
	private ArrayList<Person> mPersonList = new ArrayList<Person>();
	public Acknowledgements(String introduction) {
		mIntroduction = introduction;
	}
	public void addPerson(Person person) {
		mPersonList.add(person);
	}
	public String getIntroduction() {
		return mIntroduction;
	}
	public ArrayList<Person> getPersonList() {
		return mPersonList;
	}
	public void removePerson(Person person) {
		if (mPersonList.contains(person))  {
			mPersonList.remove(person);
		}
	}
	public void setPersonList(ArrayList<Person> personList) {
		// Stores the caller's list itself rather than a copy, so later changes made through either
		// reference are shared.
		mPersonList = personList;
	}
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Acknowledgements\n");
		buf.append(mIntroduction);
		buf.append("\n");
		for (Person p : mPersonList) {
			buf.append(p);
		}
		
		return buf.toString();
	}
	
	
}
