/*
 * Parses an MRP XML file with one SAX XMLReader into a ManagementProfileSpecification held by the
 * enclosing reader. Parsing runs through a chain of handlers that pass control among themselves.
 * RootHandler starts as the content handler and, on a known section element, installs a child
 * handler built with the same reader and a parent to go back to. Each child handler in this file
 * reinstalls its parent on its own closing tag, so a section's start event reaches the parent and
 * its end event reaches the child. The inner classes are non-static and all write into
 * mManagementProfile, which read replaces before each parse. Leaf text is collected by resetting a
 * builder on every start tag and reading it at the matching end tag.
 */
package com.ws.mrp.xml;

import com.ws.mrp.Acknowledgements;
import com.ws.mrp.ChangeLog;
import com.ws.mrp.ChangeLogEntry;
import com.ws.mrp.DMTFDocumentStatusEnum;
import com.ws.mrp.DMTFDocumentTypeEnum;
import com.ws.mrp.DocumentProperties;
import com.ws.mrp.ManagementProfileSpecification;
import com.ws.mrp.OrganizationProperties;
import com.ws.mrp.Person;
import com.ws.mrp.TextRegistryReference;

import java.util.ArrayList;
import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * SAX parser implementation of an XML Parser.
 */
public class MRPReader {
	
	/**
	 * Shared result that every inner handler writes into; read replaces it before parsing, so the
	 * object returned by one call is not touched by the next.
	 */
	private ManagementProfileSpecification mManagementProfile = new ManagementProfileSpecification();


	public ManagementProfileSpecification read(
			String aFile) 
		throws Exception 
	{
		mManagementProfile  = new ManagementProfileSpecification();
		XMLReader reader = XMLReaderFactory.createXMLReader();
		// Do not resolve external entities from the parsed document
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		RootHandler handler = new RootHandler(reader);
		reader.setContentHandler(handler);
		// The lexical handler stays RootHandler for the whole parse and is not swapped along with
		// the content handler, so every XML comment in the file reaches RootHandler.comment, even
		// inside a section a child handler owns.
		reader.setProperty(
				"http://xml.org/sax/properties/lexical-handler", 
				handler);
		// parse takes aFile as a SAX system identifier and returns only after the whole document
		// has gone through the handler chain; SAX and I/O failures propagate out of read.
		reader.parse(aFile);
		// By this point every section handler has stored its part into the field.
		return mManagementProfile;
	}
	
	/**
	 * Top-level dispatcher: it acts only on section elements and keeps each section's handler so
	 * its value can be gathered when ProfileSpecification closes. It also collects XML comments
	 * for the header.
	 */
	private class RootHandler extends DefaultHandler implements LexicalHandler
	{
		private final XMLReader 	mReader;
		/**
		 * Holds the comments seen so far; its content at the ProfileSpecification start tag
		 * becomes the header, so only comments before the root element count.
		 */
		private StringBuffer 		mComment 	= new StringBuffer();
		private ReferencesHandler 	mReferencesHandler;
		private ReferencesHandler	mBibliographyHandler;
		private TermsHandler		mTermsHandler;
		private SymbolsHandler		mSymbolsHandler;
		private ProfileHandler		mProfileHandler;

		public RootHandler(XMLReader aReader) 
		{
			mReader = aReader;
		}
		@Override
		public void startElement(
				String aUri, 
				String aLocalName, 
				String aName, 
				Attributes attrs)
		throws SAXException {
			
			// This match is case-sensitive, unlike the other section names. The header is taken
			// here because the prologue comments have all arrived by the time the root element
			// starts.
			if(aLocalName.equals("ProfileSpecification")) {
				mManagementProfile.setHeader(mComment.toString());
				mComment = new StringBuffer();
			}
			
			if(aLocalName.equalsIgnoreCase("XHTMLWithLinks"))
			{
				// The XHTMLHandler gets this handler as its parent; its value is not kept here.
				mReader.setContentHandler(new XHTMLHandler(mReader, this));
			}
			if(aLocalName.equalsIgnoreCase("DocumentControlInformation"))
			{
				mReader.setContentHandler(new DCIHandler(mReader,this));
			}
			if(aLocalName.equalsIgnoreCase("NormativeReferences"))
			{
				// Normative references and the bibliography use one handler class, told apart by
				// the element name passed in, and each is kept in its own field for the final
				// step.
				mReferencesHandler = new ReferencesHandler(mReader, this, "NormativeReferences");
				mReader.setContentHandler(mReferencesHandler);
			}
			if(aLocalName.equalsIgnoreCase("Bibliography"))
			{
				mBibliographyHandler = new ReferencesHandler(mReader, this, "Bibliography");
				mReader.setContentHandler(mBibliographyHandler);
			}

				
			if(aLocalName.equalsIgnoreCase("TermsAndDefinitions"))
			{
				mTermsHandler = new TermsHandler(mReader,this, "TermsAndDefinitions");
				mReader.setContentHandler(mTermsHandler);
			}
			if(aLocalName.equalsIgnoreCase("SymbolsAndAbbreviations"))
			{
				mSymbolsHandler = new SymbolsHandler(mReader,this, "SymbolsAndAbbreviations");
				mReader.setContentHandler(mSymbolsHandler);
			}
			if(aLocalName.equalsIgnoreCase("Profile"))
			{
				// A profile is added when the next Profile starts, and the last one when
				// ProfileSpecification ends. Each profile is therefore added once, in document
				// order.
				if(null!=mProfileHandler)
				{
					mManagementProfile.addManagementProfile(mProfileHandler.getValue());
				}
				// name, organization and version are attributes of the Profile element;
				// Attributes.getValue gives null for any that is missing.
				mProfileHandler = new ProfileHandler(mReader,this, "Profile",
						attrs.getValue("name"), 
						attrs.getValue("organization"), 
						attrs.getValue("version"));
				mReader.setContentHandler(mProfileHandler);
			}
		}
	
		@Override
		public void endElement(
				String aUri, 
				String aLocalName, 
				String aName)
		throws SAXException 
		{
			if(aLocalName.equalsIgnoreCase("ProfileSpecification"))
			{
				// Runs once the root element closes, after the section handlers have handed
				// control back. The bibliography is set only if its element appeared.
				mManagementProfile.setNormativeReferences(mReferencesHandler.getValue());
				if(null!=mBibliographyHandler)
				{
					mManagementProfile.setBibliography(mBibliographyHandler.getValue());
				}
				mManagementProfile.setTerms(mTermsHandler.getValue());
				mManagementProfile.setSymbols(mSymbolsHandler.getValue());
				mManagementProfile.addManagementProfile(mProfileHandler.getValue());
			}
			if(aLocalName.equalsIgnoreCase("Profile"))
			{
			}
		}

		/**
		 * Text lying directly under elements that RootHandler owns is discarded.
		 */
		@Override
		public void characters(
				char[] aBuf, 
				int aOffset, 
				int aLength)
		throws SAXException
		{
			// Do nothing
		}

		@Override
		public void comment(char[] aBuf, int aOffset, int aLength) throws SAXException {
			// Successive comments are joined with no separator between them.
			mComment.append(new String(aBuf,aOffset,aLength));
		}

		@Override
		public void endCDATA() throws SAXException {
		}

		@Override
		public void endDTD() throws SAXException {
		}

		@Override
		public void endEntity(String aName) throws SAXException {
		}

		@Override
		public void startCDATA() throws SAXException {
		}

		@Override
		public void startDTD(String aName, String aPublicId, String aSystemId)
				throws SAXException {
		}

		@Override
		public void startEntity(String aName) throws SAXException {
		}

		/**
		 * Only the href of the xml-stylesheet instruction is kept; if several appear, the last one
		 * wins.
		 */
		public void processingInstruction(String target, String data) {
			// Processing instructions are content events, so only those seen while RootHandler is
			// the content handler arrive here. For data href="mrp.xsl" type="text/xsl", start is 0
			// + 6 = 6 and the value runs to the next quote, giving mrp.xsl; this is the form
			// MRPWriter emits.
			if ("xml-stylesheet".equals(target)) {
				int start = data.indexOf("href=\"") + 6;
				mManagementProfile.setStylesheet(data.substring(start, data.indexOf('"', start)));
			}
		}

	}

	/**
	 * Owns DocumentControlInformation. Scalar fields are buffered as their elements close, and
	 * they are combined into OrganizationProperties and DocumentProperties only when the section
	 * ends, after which control goes back to RootHandler.
	 */
	private class DCIHandler extends DefaultHandler
	{
		private final XMLReader mReader;
		private final RootHandler mParent;
		private StringBuilder mBuilder;
		private XHTMLHandler mXHTMLHandler;
		private WorkInProgressInfoHandler mWIPHandler;
		private DevelopmentInfoHandler mDevHandler;
		private ContactHandler mContactHandler;
		private AcknowledgementsHandler mAcknowledgementsHandler;
		private ChangeLogHandler mChangeLogHandler;
		private TextRegistryHandler mTextRegistryHandler;
		/**
		 * Null until the matching element closes; elements that never appear stay null in the
		 * built properties.
		 */
		private String owningEntity, copyright, logo, lang, conventions, confidentiality;
		private String id, title, version;
		private DMTFDocumentTypeEnum type;
		private DMTFDocumentStatusEnum docStatus;
		private String date;
		
		public DCIHandler(XMLReader aReader,RootHandler aParent)
		{
			mReader = aReader;
			mParent = aParent;
			mBuilder = new StringBuilder();
		}
		
		public void startElement(
				String aUri, 
				String aLocalName, 
				String aName, 
				Attributes attrs)
		throws SAXException 
		{
			// Resetting on every start tag means a leaf element's builder holds only its own text
			// at its end tag. Text inside sections owned by the child handlers installed below
			// never reaches this builder.
			mBuilder = new StringBuilder();
			if(aLocalName.equalsIgnoreCase("XHTMLWithLinks"))
			{
				mXHTMLHandler = new XHTMLHandler(mReader, this);
				mReader.setContentHandler(mXHTMLHandler);
			}
			if(aLocalName.equals("TextRegistries"))
			{
				mTextRegistryHandler = new TextRegistryHandler(mReader, this);
				mReader.setContentHandler(mTextRegistryHandler);
			}
			if(aLocalName.equals("Language"))
			{
				// Looked up by the qualified name xml:lang, the form MRPWriter uses for this
				// attribute.
				lang = attrs.getValue("xml:lang");
			}
			if(aLocalName.equals("Contact"))
			{
				mContactHandler = new ContactHandler(mReader,this);
				mReader.setContentHandler(mContactHandler);
			}
			if(aLocalName.equals("WorkInProgressInfo"))
			{
				mWIPHandler = new WorkInProgressInfoHandler(mReader, this);
				mReader.setContentHandler(mWIPHandler);
			}
			if(aLocalName.equals("DevelopmentInfo"))
			{
				mDevHandler = new DevelopmentInfoHandler(mReader, this);
				mReader.setContentHandler(mDevHandler);
			}
			// Foreword needs no start action: its XHTMLWithLinks child starts an XHTMLHandler
			// above, and the value is read at the Foreword end tag.
			if(aLocalName.equals("Foreword"))
			{
			}
			if(aLocalName.equals("Acknowledgements"))
			{
				mAcknowledgementsHandler = new AcknowledgementsHandler(mReader, this);
				mReader.setContentHandler(mAcknowledgementsHandler);
			}
			if(aLocalName.equals("ChangeLog"))
			{
				mChangeLogHandler = new ChangeLogHandler(mReader, this);
				mReader.setContentHandler(mChangeLogHandler);
			}
		}

		public void endElement(
				String aUri, 
				String aLocalName, 
				String aName)
		throws SAXException 
		{
			if(aLocalName.equalsIgnoreCase("DocumentControlInformation"))
			{
				// Built only here, so the order of the fields within DocumentControlInformation
				// does not matter.
				OrganizationProperties 	O = new OrganizationProperties(owningEntity, copyright, logo, lang, conventions);
				// Optional parts are applied only if their element appeared: text registries here,
				// and work-in-progress and development info below.
				if(null!=mTextRegistryHandler)
				{
					O.setTextRegistries(mTextRegistryHandler.getValue());
				}
				DocumentProperties 		D = new DocumentProperties(id, title, version, mContactHandler.getName(),
												mContactHandler.getEmailList(), type, docStatus, date);
				D.setConfidentiality(confidentiality);
				if(null!=mWIPHandler)
				{
					D.setWIPInfo(mWIPHandler.getDate(), mWIPHandler.getVersion());
				}
				if(null!=mDevHandler)
				{
					D.setInDevelopmentInfo(mDevHandler.getDate(), mDevHandler.getVersion());
				}
				mManagementProfile.setOrgProperties(O);
				mManagementProfile.setProperties(D);
				mManagementProfile.setAcknowledgements(mAcknowledgementsHandler.getValue());
				mManagementProfile.setChangeLog(mChangeLogHandler.getValue());
				// Control goes back to RootHandler only after every value has been stored.
				mReader.setContentHandler(mParent);
			}
			if(aLocalName.equals("Copyright"))
			{
				copyright = mXHTMLHandler.getValue();
			}
			if(aLocalName.equals("Logo"))
			{
				logo = mXHTMLHandler.getValue();
			}
			if(aLocalName.equals("Confidentiality"))
			{
				confidentiality = mBuilder.toString();
			}
			if(aLocalName.equals("OwningEntity"))
			{
				owningEntity = mBuilder.toString();
			}
			if(aLocalName.equals("ID"))
			{
				id =  mBuilder.toString();
			}
			if(aLocalName.equals("Title"))
			{
				title = mBuilder.toString();
			}
			if(aLocalName.equals("Type"))
			{
				// The text is turned into an enum by name lookup, matching the getName() text
				// MRPWriter writes.
				type = DMTFDocumentTypeEnum.getDocumentTypeEnumByName(mBuilder.toString());
			}
			if(aLocalName.equals("Status"))
			{
				docStatus = DMTFDocumentStatusEnum.getStatusByName(mBuilder.toString());
			}
			// Date, Version and the other names nested under TextRegistries, WorkInProgressInfo,
			// DevelopmentInfo and ChangeLog go to those sections' own handlers, so the values
			// caught here belong to the document itself.
			if(aLocalName.equals("Date"))
			{
				date = mBuilder.toString();
			}
			if(aLocalName.equals("Version"))
			{
				version = mBuilder.toString();
			}
			if(aLocalName.equals("Foreword"))
			{
				mManagementProfile.setForeword(mXHTMLHandler.getValue());
			}
			if(aLocalName.equals("Introduction"))
			{
				mManagementProfile.setIntroduction(mXHTMLHandler.getValue());
			}
			if(aLocalName.equals("Conventions"))
			{
				conventions = mXHTMLHandler.getValue();
			}
			if(aLocalName.equals("Scope"))
			{
				mManagementProfile.setScope(mXHTMLHandler.getValue());
			}
		}

		public void characters(
				char[] aBuf, 
				int aOffset, 
				int aLength)
		throws SAXException
		{
			// Called possibly several times per text node, so chunks are appended rather than
			// assigned.
			mBuilder.append(aBuf,aOffset,aLength);
		}
	}	



	/**
	 * Collects TextRegistryReference entries into a table keyed by their name attribute. It is
	 * installed when TextRegistries starts and puts the DCIHandler back when TextRegistries ends.
	 */
	private class TextRegistryHandler extends DefaultHandler
	{
		private final XMLReader 							mReader;
		private final DCIHandler 							mParent;
		private StringBuilder 								mBuilder;
		Hashtable<String,TextRegistryReference> 			mTextRegistries ;
		
		
		String name=null, owningEntity=null, id=null, title=null;
		String version=null, location=null, date=null;

		
		public TextRegistryHandler(XMLReader aReader,DCIHandler aParent)
		{
			mBuilder = new StringBuilder();
			// Hashtable rules apply: an entry whose name repeats an earlier one replaces it, a
			// null name makes put throw NullPointerException, and the table's iteration order is
			// not document order.
			mTextRegistries = new Hashtable<String,TextRegistryReference>();
			mReader = aReader;
			mParent = aParent;
		}
		
		public Hashtable<String,TextRegistryReference> getValue()
		{
			return mTextRegistries;
		}

		public void startElement(
				String aUri, 
				String aLocalName, 
				String aName, 
				Attributes attrs)
		throws SAXException 
		{
			mBuilder = new StringBuilder();
			if(aLocalName.equals("TextRegistryReference"))
			{
				// Taken at the start tag because the entry is stored only at the end tag, after
				// its children have filled the other fields.
				name = attrs.getValue("name");
			}
		}
		
		
		
		public void endElement(
				String aUri, 
				String aLocalName, 
				String aName)
		throws SAXException 
		{
			if(aLocalName.equalsIgnoreCase("TextRegistries"))
			{
				mReader.setContentHandler(mParent);
			}
			if(aLocalName.equalsIgnoreCase("OwningEntity"))
			{
				owningEntity = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("ID"))
			{
				id = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("Title"))
			{
				title = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("Version"))
			{
				version = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("Date"))
			{
				date = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("Location"))
			{
				location = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("TextRegistryReference"))
			{
				mTextRegistries.put(
						name, 
						new TextRegistryReference(owningEntity, id, title, version, location, date));
				// Cleared so that a child missing from the next entry ends up null instead of
				// carrying over from this one.
				name=null; owningEntity=null; id=null; title=null;
				version=null; location=null; date=null;

			}
		}

		
		public void characters(
				char[] aBuf, 
				int aOffset, 
				int aLength)
		throws SAXException
		{
			mBuilder.append(aBuf,aOffset,aLength);
		}
	}
	
	/**
	 * Reads ExpirationDate and TargetVersion from a WorkInProgressInfo section; a getter returns
	 * null for a child that did not appear.
	 */
	private class WorkInProgressInfoHandler extends DefaultHandler
	{
		private final XMLReader	mReader;
		/**
		 * Typed as DefaultHandler, so any handler can host this section and get control back when
		 * it ends.
		 */
		private final DefaultHandler	mParent;
		private StringBuilder 	mBuilder;
		private String			mDate = null, mVersion = null;
		
		
		public WorkInProgressInfoHandler(XMLReader aReader,DefaultHandler aParent)
		{
			mBuilder = new StringBuilder();
			mReader = aReader;
			mParent = aParent;
		}
		
		public String getDate()
		{
			return mDate;
		}
		public String getVersion()
		{
			return mVersion;
		}
		
		public void startElement(
				String aUri, 
				String aLocalName, 
				String aName, 
				Attributes attrs)
		throws SAXException 
		{
			mBuilder = new StringBuilder();
		}		
		
		public void endElement(
				String aUri, 
				String aLocalName, 
				String aName)
		throws SAXException 
		{
			if(aLocalName.equalsIgnoreCase("WorkInProgressInfo"))
			{
				mReader.setContentHandler(mParent);
			}
			if(aLocalName.equalsIgnoreCase("ExpirationDate"))
			{
				mDate = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("TargetVersion"))
			{
				mVersion = mBuilder.toString();
			}			
		}

		
		public void characters(
				char[] aBuf, 
				int aOffset, 
				int aLength)
		throws SAXException
		{
			mBuilder.append(aBuf,aOffset,aLength);
		}
	}
	/**
	 * Same pattern as the work-in-progress handler, for EditDate and DevelopmentVersion inside
	 * DevelopmentInfo.
	 */
	private class DevelopmentInfoHandler extends DefaultHandler
	{
		private final XMLReader	mReader;
		private final DefaultHandler	mParent;
		private StringBuilder 	mBuilder;
		private String			mDate = null, mVersion = null;
		
		
		public DevelopmentInfoHandler(XMLReader aReader,DefaultHandler aParent)
		{
			mBuilder = new StringBuilder();
			mReader = aReader;
			mParent = aParent;
		}
		
		public String getDate()
		{
			return mDate;
		}
		public String getVersion()
		{
			return mVersion;
		}
		
		public void startElement(
				String aUri, 
				String aLocalName, 
				String aName, 
				Attributes attrs)
		throws SAXException 
		{
			mBuilder = new StringBuilder();
		}		
		
		public void endElement(
				String aUri, 
				String aLocalName, 
				String aName)
		throws SAXException 
		{
			if(aLocalName.equalsIgnoreCase("DevelopmentInfo"))
			{
				mReader.setContentHandler(mParent);
			}
			if(aLocalName.equalsIgnoreCase("EditDate"))
			{
				mDate = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("DevelopmentVersion"))
			{
				mVersion = mBuilder.toString();
			}			
		}

		
		public void characters(
				char[] aBuf, 
				int aOffset, 
				int aLength)
		throws SAXException
		{
			mBuilder.append(aBuf,aOffset,aLength);
		}
	}
	/**
	 * Reads a Contact section. Name keeps the last value seen, and each Email element adds one
	 * entry, in document order.
	 */
	private class ContactHandler extends DefaultHandler
	{
		private final XMLReader			mReader;
		private final DefaultHandler	mParent;
		private StringBuilder			mBuilder = new StringBuilder();
		private String					mName;
		private final ArrayList<String>	mEmail = new ArrayList<String>();
		
		public ContactHandler(XMLReader aReader,DefaultHandler aParent)
		{
			mReader = aReader;
			mParent = aParent;
		}
		
		
		public String getName()
		{
			return mName;
		}
		
		public ArrayList<String> getEmailList()
		{
			// Returns the handler's own list, not a copy.
			return mEmail;
		}
		
		public void startElement(
				String aUri, 
				String aLocalName, 
				String aName, 
				Attributes attrs)
		throws SAXException 
		{
			mBuilder = new StringBuilder();
		}
		
		public void endElement(
				String aUri, 
				String aLocalName, 
				String aName)
		throws SAXException 
		{
			if(aLocalName.equalsIgnoreCase("Contact"))
			{
				mReader.setContentHandler(mParent);
			}
			if(aLocalName.equalsIgnoreCase("Name"))
			{
				mName = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("Email"))
			{
				mEmail.add(mBuilder.toString());
			}
		}

		public void characters(
				char[] aBuf, 
				int aOffset, 
				int aLength)
		throws SAXException
		{
			mBuilder.append(aBuf,aOffset,aLength);
		}
		
	}

	/**
	 * Each Entry adds version, date and description to the log. These fields are cleared after
	 * each entry, so an entry missing one of them gets null.
	 */
	private class ChangeLogHandler	extends DefaultHandler
	{

		private final XMLReader	mReader;
		private final DefaultHandler	mParent;
 
		private XHTMLHandler	mXHTMLHandler;
		private StringBuilder	mBuilder = new StringBuilder();
		private final ChangeLog			mLog = new ChangeLog();
		
		String 	version, date, description;

		public ChangeLogHandler(XMLReader aReader,DefaultHandler aParent)
		{
			mReader = aReader;
			mParent = aParent;
		}

		public ChangeLog getValue()
		{
			return mLog;
		}


		public void startElement(
				String aUri, 
				String aLocalName, 
				String aName, 
				Attributes attrs)
		throws SAXException 
		{
			mBuilder = new StringBuilder();
			// Either wrapper name starts a fresh XHTMLHandler; a Description end tag reads the
			// latest one.
			if(aLocalName.equalsIgnoreCase("XHTMLWithLinks") || aLocalName.equalsIgnoreCase("XHTML"))
			{
				mXHTMLHandler = new XHTMLHandler(mReader, this);
				mReader.setContentHandler(mXHTMLHandler);
			}
		}



		public void endElement(
				String aUri, 
				String aLocalName, 
				String aName)
		throws SAXException 
		{
			if(aLocalName.equalsIgnoreCase("ChangeLog"))
			{
				mReader.setContentHandler(mParent);
			}			
			if(aLocalName.equalsIgnoreCase("Entry"))
			{
				// Entry closes after its children, so version, date and description are already
				// set from them.
				mLog.add(new ChangeLogEntry(version, date, description));
				version=null; date=null; description=null;
			}
			if(aLocalName.equalsIgnoreCase("Version"))
			{
				version = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("Date"))
			{
				date = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("Description"))
			{
				description = mXHTMLHandler.getValue();
			}
		}

		public void characters(
				char[] aBuf, 
				int aOffset, 
				int aLength)
		throws SAXException
		{
			mBuilder.append(aBuf,aOffset,aLength);
		}
	}
	
	/**
	 * Reads an Acknowledgements section into an Acknowledgements object made only when the section
	 * closes; until then getValue returns null.
	 */
	private class AcknowledgementsHandler extends DefaultHandler
	{

		private final XMLReader	mReader;
		private final DefaultHandler	mParent;

		private XHTMLHandler	mXHTMLHandler;
		private StringBuilder	mBuilder;
		private final ArrayList<Person>	people = new ArrayList<Person>();
		private String					intro;
		private Acknowledgements		mAcknowledgements; 
		
		String 	name, org, role;

		public AcknowledgementsHandler(XMLReader aReader,DefaultHandler aParent)
		{
			mBuilder = new StringBuilder();
			mReader = aReader;
			mParent = aParent;
		}

		public Acknowledgements getValue()
		{
			return mAcknowledgements;
		}


		public void startElement(
				String aUri, 
				String aLocalName, 
				String aName, 
				Attributes attrs)
		throws SAXException 
		{
			mBuilder = new StringBuilder();
			if(aLocalName.equalsIgnoreCase("XHTMLWithLinks"))
			{
				mXHTMLHandler = new XHTMLHandler(mReader, this);
				mReader.setContentHandler(mXHTMLHandler);
			}
		}

		public void endElement(
				String aUri, 
				String aLocalName, 
				String aName)
		throws SAXException 
		{
			if(aLocalName.equalsIgnoreCase("Acknowledgements"))
			{
				mAcknowledgements = new Acknowledgements(intro);
				// The handler's own people list is passed on; it has grown by one person at each
				// Person end tag.
				mAcknowledgements.setPersonList(people);
				mReader.setContentHandler(mParent);
			}			
			if(aLocalName.equalsIgnoreCase("Introduction"))
			{
				intro = mXHTMLHandler.getValue();
			}
			if(aLocalName.equalsIgnoreCase("Person"))
			{
				// Person closes after its children, so name, org and role are set; each is cleared
				// afterwards so missing children give null in the next person.
				people.add(new Person(name, org, role));
				name=null; org=null; role=null;
			}
			if(aLocalName.equalsIgnoreCase("Name"))
			{
				name = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("Entity"))
			{
				// The Entity element supplies the person's org, matching what MRPWriter writes for
				// getOrg.
				org = mBuilder.toString();
			}
			if(aLocalName.equalsIgnoreCase("Role"))
			{
				role = mBuilder.toString();
			}
		}

		public void characters(
				char[] aBuf, 
				int aOffset, 
				int aLength)
		throws SAXException
		{
			mBuilder.append(aBuf,aOffset,aLength);
		}
	}

	public static void main(String[] args) throws Exception {
		MRPReader		r = new MRPReader();
		// Reads the path given as the first argument.
		ManagementProfileSpecification mrp = r.read(args[0]);
		// Output depends entirely on the specification's toString.
		System.out.println(mrp.toString());
	}
}
