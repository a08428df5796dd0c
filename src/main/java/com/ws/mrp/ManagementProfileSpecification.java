/*
 * Top-level container for a whole management profile specification. It holds the header text,
 * stylesheet URL, organization and document properties, change log, references, terms,
 * bibliography, symbols, foreword, acknowledgements, introduction, scope and an ordered list of
 * management profiles. The static read method hands parsing of a file to MRPReader, and write
 * passes this object and a target file name to the MRPWriter constructor, so both persistence
 * steps happen outside this class. Every part is set through a setter and may stay null, but
 * setManagementProfiles keeps the profile list non-null. toString builds a text dump that starts
 * with the header and an xml-stylesheet processing instruction.
 */
package com.ws.mrp;

import com.ws.mrp.xml.MRPReader;
import com.ws.mrp.xml.MRPWriter;

import java.util.ArrayList;

public class ManagementProfileSpecification 
{
	/**
	 * Serves as the initial value of mHeaderStylesheet until setStylesheet replaces it.
	 */
	public static final  String DEFAULT_XML_STYLESHEET = "http://schemas.dmtf.org/wbem/mgmtprofile/1/dsp8029_1.1.xsl";

	/**
	 * toString prints this first, followed by a newline, but only when it is non-null.
	 */
	private String                      mHeader;
	private String                      mHeaderStylesheet = DEFAULT_XML_STYLESHEET;
	private OrganizationProperties      mOrgProperties;
	private DocumentProperties          mProperties;
	private ChangeLog                   mChangeLog;
	private SymbolsAndAbbreviations     mSymbols;
	/**
	 * mReferences and mBibliography share the NormativeReferences type. getNormativeReferences and
	 * setNormativeReferences reach this field, while getBibliography and setBibliography reach
	 * mBibliography.
	 */
	private NormativeReferences		    mReferences;
	private TermsAndDefinitions         mTerms;
	private NormativeReferences         mBibliography;
	private String                      mForeword;
	private Acknowledgements            mAcknowledgements;
	private String                      mIntroduction;
	private String                      mScope;
	/**
	 * Keeps insertion order, and toString prints the profiles in that order.
	 */
	private ArrayList<ManagementProfile> mProfiles = new ArrayList<ManagementProfile>();
	
	/**
	 * Creates a new reader on each call and returns its result. Any exception the reader raises
	 * reaches the caller unchanged.
	 */
	public static ManagementProfileSpecification read(String path) throws Exception
	{
		return new MRPReader().read(path);
	}
	
	public boolean addManagementProfile(ManagementProfile profile) {
		return mProfiles.add(profile);
	}

	public Acknowledgements getAcknowledgements() {
		return mAcknowledgements;
	}

	public NormativeReferences getBibliography() {
		return mBibliography;
	}

	public ChangeLog getChangeLog() {
		return mChangeLog;
	}

	public String getForeword() {
		return mForeword;
	}

	public String getHeader() {
		return mHeader;
	}

	public String getIntroduction() {
		return mIntroduction;
	}

	public NormativeReferences getNormativeReferences() {
		return mReferences;
	}

	public OrganizationProperties getOrgProperties() {
		return mOrgProperties;
	}

	public ArrayList<ManagementProfile> getManagementProfiles() {
		return mProfiles;
	}

	public DocumentProperties getProperties() {
		return mProperties;
	}

	public String getScope() {
		return mScope;
	}

	public String getStylesheet() {
		return mHeaderStylesheet;
	}

	public SymbolsAndAbbreviations getSymbols() {
		return mSymbols;
	}

	public TermsAndDefinitions getTerms() {
		return mTerms;
	}

	public boolean removeManagementProfile(Object o) {
		return mProfiles.remove(o);
	}

	public void setAcknowledgements(Acknowledgements acknowledgements) {
		mAcknowledgements = acknowledgements;
	}

	public void setBibliography(NormativeReferences bibliography) {
		mBibliography = bibliography;
	}

	public void setChangeLog(ChangeLog changeLog) {
		mChangeLog = changeLog;
	}

	public void setForeword(String foreword) {
		mForeword = foreword;
	}

	public void setHeader(String header) {
		mHeader = header;
	}

	public void setIntroduction(String introduction) {
		mIntroduction = introduction;
	}

	/**
	 * A null argument resets the field to an empty list, so toString and the add and remove calls
	 * keep working. A non-null list is stored as given and stays shared with the caller.
	 */
	public void setManagementProfiles(ArrayList<ManagementProfile> profiles) {
		if (null == profiles)
			mProfiles = new ArrayList<ManagementProfile>();
		else
			mProfiles = profiles;
	}

	public void setNormativeReferences(NormativeReferences normativeReferences) {
		mReferences = normativeReferences;
	}

	public void setOrgProperties(OrganizationProperties orgProperties) {
		mOrgProperties = orgProperties;
	}

	public void setProperties(DocumentProperties properties) {
		mProperties = properties;
	}

	public void setScope(String scope) {
		mScope = scope;
	}

	public void setStylesheet(String stylesheet) {
		mHeaderStylesheet = stylesheet;
	}

	public void setSymbols(SymbolsAndAbbreviations symbols) {
		mSymbols = symbols;
	}

	public void setTerms(TermsAndDefinitions terms) {
		mTerms = terms;
	}
	
	@Override
	public String toString() 
	{
		StringBuffer buff = new StringBuffer();

		if (null != mHeader) {
			buff.append(mHeader);
			buff.append("\n");
		}
		
		// The stylesheet instruction is written even when no header is set.
		buff.append("<?xml-stylesheet href=\"");
		buff.append(mHeaderStylesheet);
		buff.append("\" type=\"text/xsl\"?>");
		buff.append("\n");
		
		// Parts are appended in this fixed order. A null part prints as the text "null", because
		// StringBuffer.append(Object) writes null that way.
		buff.append(mOrgProperties);
		buff.append("\n");
		buff.append(mProperties);
		buff.append(mAcknowledgements);
		buff.append(mChangeLog);
		buff.append(mReferences);
		buff.append(mTerms);
		buff.append(mBibliography);
		buff.append(mSymbols);
		buff.append(mIntroduction);
		buff.append("\n");
		buff.append(mScope);
		buff.append("\n");
		
		for(ManagementProfile profile : mProfiles) {
			buff.append(profile);
		}
		
		return buff.toString();
	}

	/**
	 * Passing the file name and this specification to the MRPWriter constructor is the whole
	 * action here. No method is called on the created writer, and any exception it throws reaches
	 * the caller.
	 */
	public void write(String filename) throws Exception 
	{
		new MRPWriter(filename, this);
	}
}
