/*
 * Writes a ManagementProfileSpecification to a UTF-8, indented XML file by feeding SAX events into
 * an identity TransformerHandler. The constructor writes at once; write stores the handler in
 * mHandler and walks the model top down. It emits the header comment, the stylesheet instruction,
 * and then ProfileSpecification with DocumentControlInformation, NormativeReferences,
 * Bibliography, TermsAndDefinitions, SymbolsAndAbbreviations and one Profile per management
 * profile, in that order. Small helpers build every element: text and xhtml skip null values,
 * start drops attributes with a null value, and xhtml writes its markup unescaped. A null part of
 * the model mostly means its element is left out.
 */
package com.ws.mrp.xml;

import com.ws.mrp.Acknowledgements;
import com.ws.mrp.Actor;
import com.ws.mrp.ChangeLogEntry;
import com.ws.mrp.ClassAdaptation;
import com.ws.mrp.DocumentProperties;
import com.ws.mrp.DocumentReference;
import com.ws.mrp.FeatureDiscovery;
import com.ws.mrp.ManagementProfile;
import com.ws.mrp.ManagementProfileAttributes;
import com.ws.mrp.ManagementProfileFeature;
import com.ws.mrp.ManagementProfileSpecification;
import com.ws.mrp.NormativeReferences;
import com.ws.mrp.Operation;
import com.ws.mrp.OrganizationProperties;
import com.ws.mrp.Person;
import com.ws.mrp.RegistryReference;
import com.ws.mrp.RelatedProfile;
import com.ws.mrp.Requirement;
import com.ws.mrp.SchemaEntry;
import com.ws.mrp.ScopingHop;
import com.ws.mrp.StateDescription;
import com.ws.mrp.SymbolsAndAbbreviations;
import com.ws.mrp.TermDefinition;
import com.ws.mrp.TermDefinitionDocument;
import com.ws.mrp.TermsAndDefinitions;
import com.ws.mrp.TextRegistryReference;
import com.ws.mrp.UseCase;
import com.ws.mrp.UseCaseSimpleFlow;
import com.ws.mrp.UseCaseStep;
import com.ws.mrp.UseCaseType;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Writes a specification as MRP XML, under the element and attribute names that MRPReader's
 * handlers match.
 */
public class MRPWriter {
	
	/**
	 * Event sink for all helper methods; it is set in write, so the helpers work only during a
	 * write call.
	 */
	private TransformerHandler mHandler;
	
	public MRPWriter(String filename, ManagementProfileSpecification aProfile) 
		throws Exception 
	{
		// Checked before anything is opened, so a null name creates no file.
		if(null==filename)
			throw new IllegalArgumentException("Filename can not be null!");
		write(filename,aProfile);
	}

	private void write(
			String aFilename, 
			ManagementProfileSpecification aProfile) 
		throws Exception 
	{
		// Opened before the transformer is set up. The finally block closes it on success and on
		// failure alike, and a failure partway leaves a partly written file.
		FileOutputStream fos = new FileOutputStream(aFilename);
		try
		{
			StreamResult sr = new StreamResult(fos);
			
			SAXTransformerFactory tf = (SAXTransformerFactory) TransformerFactory.newInstance();   
			// With no stylesheet this is an identity transform: each SAX event below is serialized
			// as given.
			TransformerHandler th = tf.newTransformerHandler();   
			mHandler = th;
			Transformer t = th.getTransformer();			
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			t.setOutputProperty(OutputKeys.INDENT, "yes");
	        th.setResult(sr);
	        
	        th.startDocument();

	        // Document Header
	        String h = aProfile.getHeader();
	        if(null!=h)
	        {
	        	// Written as a comment ahead of the root, where the reader collects comments into
	        	// the header.
	        	th.comment(h.toCharArray(), 0, h.length());
	        }
	        if(null!=aProfile.getStylesheet())
	        {
	        	// Same href form that the reader's processingInstruction cuts the path out of.
	        	th.processingInstruction("xml-stylesheet", "href=\"" + aProfile.getStylesheet() + "\" type=\"text/xsl\"");
	        }

	        start("ProfileSpecification");
	        writeDocumentControlInformation(aProfile);
	        writeReferences("NormativeReferences", aProfile.getNormativeReferences());
	        writeReferences("Bibliography", aProfile.getBibliography());
	        TermsAndDefinitions terms = aProfile.getTerms();
	        if(null!=terms)
	        {
	        	writeDefinitions("TermsAndDefinitions", "Term", terms.getIntroduction(), terms.getReferences(),
	        			terms.getTermDocuments(), terms.getTerms());
	        }
	        SymbolsAndAbbreviations symbols = aProfile.getSymbols();
	        if(null!=symbols)
	        {
	        	writeDefinitions("SymbolsAndAbbreviations", "Symbol", symbols.getIntroduction(), symbols.getReferences(),
	        			symbols.getSymbolDocuments(), symbols.getSymbols());
	        }
	        // Profiles are written in list order, the order the reader adds them back in.
	        for(ManagementProfile profile : aProfile.getManagementProfiles())
	        {
	        	writeProfile(profile);
	        }
	        end("ProfileSpecification");

	        th.endDocument();
		}
		finally
		{
			fos.close();
		}
	}

	private void writeDocumentControlInformation(ManagementProfileSpecification aProfile) throws SAXException
	{
		// Child names follow what the reader's DCIHandler matches; it stores values by element
		// name, so the order here is for readability.
		start("DocumentControlInformation");
		OrganizationProperties org = aProfile.getOrgProperties();
		if(null!=org)
		{
			text("OwningEntity", org.getOwningEntity());
			xhtml("Copyright", org.getCopyright());
			xhtml("Logo", org.getLogo());
			empty("Language", "xml:lang", org.getLanguage());
			xhtml("Conventions", org.getConventions());
			// TextRegistries is written whenever organization properties exist, even for an empty
			// table; getTextRegistries must not return null.
			start("TextRegistries");
			for(Map.Entry<String,TextRegistryReference> entry : org.getTextRegistries().entrySet())
			{
				TextRegistryReference reg = entry.getValue();
				// The table key becomes the name attribute the reader keys its table by.
				start("TextRegistryReference", "name", entry.getKey());
				text("OwningEntity", reg.getOwningEntity());
				text("ID", reg.getID());
				text("Title", reg.getTitle());
				text("Version", reg.getVersion());
				text("Date", reg.getDate());
				text("Location", reg.getLocation());
				end("TextRegistryReference");
			}
			end("TextRegistries");
		}
		DocumentProperties doc = aProfile.getProperties();
		if(null!=doc)
		{
			text("ID", doc.getID());
			text("Title", doc.getTitle());
			text("Version", doc.getVersion());
			text("Confidentiality", doc.getConfidentiality());
			// Contact is always written when document properties exist, so the reader always sees
			// a Contact section with them.
			start("Contact");
			text("Name", doc.getContactName());
			if(null!=doc.getContactEmailList())
			{
				for(String email : doc.getContactEmailList())
				{
					text("Email", email);
				}
			}
			end("Contact");
			// Enums go out by getName(), the text the reader's name lookups take.
			text("Type", null==doc.getType() ? null : doc.getType().getName());
			text("Status", null==doc.getStatus() ? null : doc.getStatus().getName());
			text("Date", doc.getDate());
			// Written even when both values are null. On reading back, the empty element still
			// starts a WorkInProgressInfoHandler, so setWIPInfo is called with nulls;
			// DevelopmentInfo behaves the same.
			start("WorkInProgressInfo");
			text("ExpirationDate", doc.getWIPExpirationDate());
			text("TargetVersion", doc.getWIPTargetVersion());
			end("WorkInProgressInfo");
			start("DevelopmentInfo");
			text("EditDate", doc.getInDevelopmentDate());
			text("DevelopmentVersion", doc.getInDevelopmentVersion());
			end("DevelopmentInfo");
		}
		Acknowledgements acknowledgements = aProfile.getAcknowledgements();
		if(null!=acknowledgements)
		{
			start("Acknowledgements");
			xhtml("Introduction", acknowledgements.getIntroduction());
			for(Person person : acknowledgements.getPersonList())
			{
				start("Person");
				text("Name", person.getName());
				text("Entity", person.getOrg());
				text("Role", person.getRole());
				end("Person");
			}
			end("Acknowledgements");
		}
		if(null!=aProfile.getChangeLog())
		{
			start("ChangeLog");
			// Each entry closes its own Entry element, which is the point at which the reader adds
			// it to the log.
			for(ChangeLogEntry entry : aProfile.getChangeLog().getChangeLogList())
			{
				start("Entry");
				text("Version", entry.getVersion());
				text("Date", entry.getDate());
				xhtml("Description", entry.getDescription());
				end("Entry");
			}
			end("ChangeLog");
		}
		xhtml("Foreword", aProfile.getForeword());
		xhtml("Introduction", aProfile.getIntroduction());
		xhtml("Scope", aProfile.getScope());
		end("DocumentControlInformation");
	}

	private void writeReferences(String aTag, NormativeReferences aReferences) throws SAXException
	{
		// A null reference set omits the whole section, including its wrapper element.
		if(null==aReferences)
			return;
		start(aTag);
		xhtml("Introduction", aReferences.getIntroduction());
		for(DocumentReference ref : aReferences.getReferenceList())
		{
			// A null name drops the attribute, because start skips null values.
			start("DocumentReference", "name", ref.getName());
			text("OwningEntity", ref.getOwningEntity());
			text("ID", ref.getID());
			text("Title", ref.getTitle());
			text("Version", ref.getVersion());
			text("Author", ref.getAuthor());
			text("Date", ref.getDate());
			text("Location", ref.getLocation());
			end("DocumentReference");
		}
		end(aTag);
	}

	/**
	 * Terms and symbols share one shape; aKind is the prefix of their entry element names.
	 */
	private void writeDefinitions(String aTag, String aKind, String aIntroduction, String aReferences,
			ArrayList<TermDefinitionDocument> aDocuments, ArrayList<TermDefinition> aDefinitions)
		throws SAXException
	{
		// With aKind Term this writes TermReferences, then TermDefinitionDocument elements
		// carrying refName, then TermDefinition elements carrying name and holding a Term and a
		// Definition; Symbol gives the matching Symbol names.
		start(aTag);
		xhtml("Introduction", aIntroduction);
		xhtml(aKind + "References", aReferences);
		for(TermDefinitionDocument document : aDocuments)
		{
			start(aKind + "DefinitionDocument", "refName", document.getName());
			// The document body goes out as escaped text, unlike the XHTML fields.
			characters(document.getDoc());
			end(aKind + "DefinitionDocument");
		}
		for(TermDefinition definition : aDefinitions)
		{
			start(aKind + "Definition", "name", definition.getName());
			text(aKind, definition.getTerm());
			xhtml("Definition", definition.getDefinition());
			end(aKind + "Definition");
		}
		end(aTag);
	}

	private void writeProfile(ManagementProfile aProfile) throws SAXException
	{
		// Attributes whose value is null are dropped, so the reader gets null for them from
		// Attributes.getValue.
		start("Profile", "name", aProfile.getName(), "organization", aProfile.getOrganization(),
				"version", aProfile.getVersion());
		xhtml("Synopsis", aProfile.getSynopsis());
		xhtml("Description", aProfile.getDescription());
		ManagementProfileAttributes attributes = aProfile.getProfileAttributes();
		if(null!=attributes)
		{
			start("ProfileAttributes", "profileType", name(attributes.getType()),
					"abstract", String.valueOf(attributes.isIsAbstract()));
			empty("CentralClassAdaptation", "name", attributes.getCentralClassAdaptation());
			if(null!=attributes.getScopingClassAdaptation())
				empty("ScopingClassAdaptation", "name", attributes.getScopingClassAdaptation());
			// The path's association starts the path; each hop is a class, then its association.
			if(null!=attributes.getScopingPath())
			{
				empty("AssociationClassAdaptation", "name", attributes.getScopingPath().getAssociationClassName());
				for(ScopingHop hop : attributes.getScopingPath().getScopingHops())
				{
					empty("ClassAdaptation", "name", hop.getClassName());
					empty("AssociationClassAdaptation", "name", hop.getAssociationClassName());
				}
			}
			// getSchemas must not be null here, because the loop is not guarded.
			for(SchemaEntry schema : attributes.getSchemas())
			{
				empty("SchemaReference", "organization", schema.getOrganization(), "name", schema.getName(),
						"version", schema.getVersion(), "experimental", String.valueOf(schema.isExperimental()));
			}
			end("ProfileAttributes");
		}
		if(null!=aProfile.getRelatedProfileList())
		{
			start("RelatedProfiles");
			for(RelatedProfile related : aProfile.getRelatedProfileList())
			{
				start("RelatedProfile", "organization", related.getOrganization(), "name", related.getName(),
						"version", related.getVersion(), "refName", related.getRefName(),
						"docRefName", related.getDocRefName(), "relationship", name(related.getRelationship()));
				// The level is the enum constant's name, and the element is left out when no level
				// is set.
				if(null!=related.getRequirementLevel())
					empty("Requirement", "level", related.getRequirementLevel().name());
				xhtml("Description", related.getDescription());
				end("RelatedProfile");
			}
			end("RelatedProfiles");
		}
		// A null registry list leaves its wrapper element out completely.
		writeRegistries("MessageRegistries", aProfile.getMessageRegistries());
		writeRegistries("MetricRegistries", aProfile.getMetricRegistries());
		if(null!=aProfile.getFeaturesList())
		{
			start("Features");
			for(ManagementProfileFeature feature : aProfile.getFeaturesList())
			{
				writeFeature(feature);
			}
			end("Features");
		}
		if(null!=aProfile.getUseCases())
		{
			start("UseCases");
			for(UseCaseType useCase : aProfile.getUseCases())
			{
				// The cast requires each use case to be a StateDescription; any other UseCaseType
				// throws ClassCastException.
				writeUseCase((StateDescription) useCase);
			}
			end("UseCases");
		}
		if(null!=aProfile.getActorList())
		{
			start("Actors");
			for(Actor actor : aProfile.getActorList())
			{
				start("Actor", "name", actor.getName());
				xhtml("Description", actor.getDescription());
				end("Actor");
			}
			end("Actors");
		}
		if(null!=aProfile.getElements())
		{
			start("Elements");
			for(ClassAdaptation element : aProfile.getElements())
			{
				// isAssociation is written as true or false; a null implementation type drops that
				// attribute.
				start("ClassAdaptation", "name", element.getName(), "className", element.getClassName(),
						"isAssociation", String.valueOf(element.isAssociation()),
						"implementationType", name(element.getImplementationType()));
				writeRequirement(element.getCriteria());
				xhtml("Description", element.getDescription());
				xhtml("ModelDescription", element.getModelDescription());
				xhtml("InstanceRequirements", element.getInstanceRequirements());
				// getOperationList must not be null; each operation writes its requirement only
				// when it has one.
				for(Operation operation : element.getOperationList())
				{
					start("Operation", "name", operation.getName());
					writeRequirement(operation.getCriteria());
					end("Operation");
				}
				end("ClassAdaptation");
			}
			end("Elements");
		}
		end("Profile");
	}

	private void writeRegistries(String aTag, ArrayList<RegistryReference> aRegistries) throws SAXException
	{
		if(null==aRegistries)
			return;
		start(aTag);
		for(RegistryReference registry : aRegistries)
		{
			// The id attribute carries getDSPNumber.
			start("Registry", "organization", registry.getOrganization(), "id", registry.getDSPNumber(),
					"version", registry.getVersion(), "refName", registry.getRefName(),
					"docRefName", registry.getDocRefName());
			xhtml("Description", registry.getDescription());
			end("Registry");
		}
		end(aTag);
	}

	private void writeFeature(ManagementProfileFeature aFeature) throws SAXException
	{
		start("Feature", "name", aFeature.getName());
		// The requirement level is written only when set, using the enum constant's name.
		if(null!=aFeature.getRequirementLevel())
			empty("Requirement", "level", aFeature.getRequirementLevel().name());
		xhtml("Description", aFeature.getDescription());
		// The granularity's constant names, Instance and Profile, are its element names.
		if(null!=aFeature.getGranularity())
			empty(aFeature.getGranularity().name(), "adaptationName", aFeature.getGranularityInstanceName());
		for(FeatureDiscovery discovery : aFeature.getDiscoveryList())
		{
			// Both flags are written as the text true or false.
			start("Discovery", "preferred", String.valueOf(discovery.isDiscoveryPreferred()),
					"noReverseImplication", String.valueOf(discovery.isDiscoveryReverse()));
			// A discovery without OCL is a text discovery.
			if(null==discovery.getOCL())
			{
				// The description goes in its own TextDiscovery element here, while an OCL
				// discovery nests it beside the Body.
				xhtml("TextDiscovery", discovery.getDescription());
			}
			else
			{
				start("OCLDiscovery");
				xhtml("Description", discovery.getDescription());
				text("Body", discovery.getOCL());
				end("OCLDiscovery");
			}
			end("Discovery");
		}
		end("Feature");
	}

	/**
	 * Use cases and state descriptions share the list; a UseCase is a StateDescription with a flow.
	 */
	private void writeUseCase(StateDescription aState) throws SAXException
	{
		String tag = aState instanceof UseCase ? "UseCase" : "StateDescription";
		start(tag, "name", aState.getName());
		xhtml("Description", aState.getDescription());
		// Only a simple flow is written. A use case with any other flow, and every plain
		// StateDescription, gets just its name and description.
		if(aState instanceof UseCase && ((UseCase) aState).getUseCaseFlow() instanceof UseCaseSimpleFlow)
		{
			UseCaseSimpleFlow flow = (UseCaseSimpleFlow) ((UseCase) aState).getUseCaseFlow();
			start("SimpleFlow");
			// A null actor name still writes the Actor element, only without its attribute.
			empty("Actor", "actorName", flow.getActorName());
			xhtml("PreCondition", flow.getPreCondition());
			xhtml("PostCondition", flow.getPostCondition());
			start("Flow");
			writeSteps(flow.getSteps());
			end("Flow");
			end("SimpleFlow");
		}
		end(tag);
	}

	private void writeSteps(ArrayList<UseCaseStep> aSteps) throws SAXException
	{
		if(null==aSteps)
			return;
		for(UseCaseStep step : aSteps)
		{
			start("Step");
			xhtml("Description", step.getDescription());
			// Nested steps recurse, so Step elements nest as deep as the model does; a null
			// sub-list adds nothing.
			writeSteps(step.getSteps());
			end("Step");
		}
	}

	private void writeRequirement(Requirement aRequirement) throws SAXException
	{
		if(null==aRequirement)
			return;
		// A null criteria value drops the level attribute but still writes the element.
		start("Requirement", "level", name(aRequirement.getCriteria()));
		xhtml("Description", aRequirement.getDescription());
		end("Requirement");
	}

	private static String name(Enum<?> aValue)
	{
		// Returns the constant's name, which keeps attribute values null-safe so start can drop
		// them.
		return null==aValue ? null : aValue.name();
	}

	/**
	 * Starts an element; aAttributes holds name and value pairs, and a pair with a null value is
	 * left out.
	 */
	private void start(String aName, String... aAttributes) throws SAXException
	{
		AttributesImpl attrs = new AttributesImpl();
		// Callers must pass an even count. For example, start("Profile", "name", "P",
		// "organization", null) gives one attribute, name="P".
		for(int i = 0; i < aAttributes.length; i += 2)
		{
			if(null!=aAttributes[i + 1])
				attrs.addAttribute("", aAttributes[i], aAttributes[i], "CDATA", aAttributes[i + 1]);
		}
		// Empty namespace URI, with aName as both local and qualified name; the reader matches on
		// local names.
		mHandler.startElement("", aName, aName, attrs);
	}

	private void end(String aName) throws SAXException
	{
		mHandler.endElement("", aName, aName);
	}

	private void empty(String aName, String... aAttributes) throws SAXException
	{
		// Writes a start and end pair with nothing between them.
		start(aName, aAttributes);
		end(aName);
	}

	private void characters(String aText) throws SAXException
	{
		if(null!=aText)
			mHandler.characters(aText.toCharArray(), 0, aText.length());
	}

	private void text(String aName, String aText) throws SAXException
	{
		// A null value omits the element entirely, so the reader keeps null for it, while an empty
		// string still writes an empty element.
		if(null==aText)
			return;
		start(aName);
		characters(aText);
		end(aName);
	}

	/**
	 * XHTML values are markup: output escaping is off from before the wrapper element starts until
	 * after it ends, so the markup goes through as it is and the indenter adds no white space
	 * inside it.
	 */
	private void xhtml(String aName, String aValue) throws SAXException
	{
		if(null==aValue)
			return;
		start(aName);
		mHandler.processingInstruction(Result.PI_DISABLE_OUTPUT_ESCAPING, "");
		start("XHTMLWithLinks");
		// The value goes out unescaped, so it must itself be well-formed XML content for the file
		// to parse.
		characters(aValue);
		end("XHTMLWithLinks");
		mHandler.processingInstruction(Result.PI_ENABLE_OUTPUT_ESCAPING, "");
		end(aName);
	}
}
