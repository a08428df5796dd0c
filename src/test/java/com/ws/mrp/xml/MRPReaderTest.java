/*
 * Tests that parse a sample profile XML file and check the resulting model field by field. The
 * file is read both through the static read on ManagementProfileSpecification and directly through
 * MRPReader. The main test walks the document in order: header, organization and document
 * properties, acknowledgements, change log, text sections, references, terms and symbols, and then
 * the two profiles with their attributes, registries, features, class adaptations, use cases and
 * actors. Rich-text elements come back as serialized markup strings, with entities kept escaped.
 * Further tests cover the command-line entry point, a missing file, an unknown profile type,
 * attribute mapping, stylesheet extraction, and values that must not leak from one sibling entry
 * into the next.
 */
package com.ws.mrp.xml;

import static org.junit.jupiter.api.Assertions.*;

import com.ws.mrp.ChangeLogEntry;
import com.ws.mrp.ClassAdaptation;
import com.ws.mrp.DMTFDocumentStatusEnum;
import com.ws.mrp.DMTFDocumentTypeEnum;
import com.ws.mrp.DocumentProperties;
import com.ws.mrp.DocumentReference;
import com.ws.mrp.FeatureDiscovery;
import com.ws.mrp.ManagementProfile;
import com.ws.mrp.ManagementProfileAttributes;
import com.ws.mrp.ManagementProfileFeature;
import com.ws.mrp.ManagementProfileSpecification;
import com.ws.mrp.OrganizationProperties;
import com.ws.mrp.ProfileTypeEnum;
import com.ws.mrp.RegistryReference;
import com.ws.mrp.RelatedProfile;
import com.ws.mrp.RequirementLevelEnum;
import com.ws.mrp.ScopingHop;
import com.ws.mrp.StateDescription;
import com.ws.mrp.UseCase;
import com.ws.mrp.UseCaseSimpleFlow;
import com.ws.mrp.UseCaseStep;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MRPReaderTest {
	/**
	 * This is a path relative to the working directory, so the tests must run from the project
	 * root; MRPWriterTest reuses the same path.
	 */
	static final String SAMPLE = "src/test/resources/sample.mrp.xml";

	@Test
	void readsEverySectionOfTheSample() throws Exception {
		ManagementProfileSpecification spec = ManagementProfileSpecification.read(SAMPLE);

		// The header keeps its surrounding spaces exactly as read, with no trimming.
		assertEquals(" Sample management profile specification ", spec.getHeader());
		OrganizationProperties org = spec.getOrgProperties();
		assertEquals("ACME", org.getOwningEntity());
		// Mixed content is returned as serialized markup, with the ampersand still escaped and the
		// img element written as a start tag and an end tag.
		assertEquals("<p>Copyright &amp; <b>ACME</b></p>", org.getCopyright());
		assertEquals("<img src=\"logo.png\"></img>", org.getLogo());
		assertEquals("en-US", org.getLanguage());
		// Text registries are looked up by their TextReg_ key.
		assertEquals("http://localhost/msg.xml", org.getTextRegistries().get("TextReg_Messages").getLocation());
		DocumentProperties doc = spec.getProperties();
		assertEquals("SP1000", doc.getID());
		assertEquals("Public", doc.getConfidentiality());
		assertEquals(DMTFDocumentTypeEnum.WhitePaper, doc.getType());
		assertEquals(DMTFDocumentStatusEnum.WORK_IN_PROGRESS, doc.getStatus());
		assertEquals("Jane Roe", doc.getContactName());
		assertEquals(2, doc.getContactEmailList().size());
		assertEquals("1.3.0", doc.getWIPTargetVersion());
		assertEquals("2026-02-01", doc.getInDevelopmentDate());
		assertEquals("<p>Thanks to:</p>", spec.getAcknowledgements().getIntroduction());
		assertEquals("Editor", spec.getAcknowledgements().getPersonList().get(0).getRole());
		// A person without a role reads as null, not as an empty string.
		assertNull(spec.getAcknowledgements().getPersonList().get(1).getRole());
		assertEquals("<p>First</p>", spec.getChangeLog().getChangeLogList().get(0).getDescription());
		assertEquals("<p>Foreword text</p>", spec.getForeword());
		assertEquals("<p>Introduction text</p>", spec.getIntroduction());
		assertEquals("<p>Scope text</p>", spec.getScope());

		// Index 1 has an author and index 0 has none, so a missing author must read as null.
		DocumentReference ref = spec.getNormativeReferences().getReferenceList().get(1);
		assertEquals("A. Writer", ref.getAuthor());
		assertNull(spec.getNormativeReferences().getReferenceList().get(0).getAuthor());
		assertEquals("Cooling", spec.getBibliography().getReferenceList().get(0).getTitle());
		assertEquals("<p>See REF1.</p>", spec.getTerms().getReferences());
		assertEquals("RPM", spec.getTerms().getTerms().get(1).getTerm());
		assertEquals("SP0001", spec.getTerms().getTermDocuments().get(0).getDoc());
		assertEquals("<p>Common Information Model</p>", spec.getSymbols().getSymbols().get(0).getDefinition());

		// Index 0 is the Component profile checked below, and index 1 is an Autonomous, abstract
		// profile checked at the end.
		assertEquals(2, spec.getManagementProfiles().size());
		ManagementProfile fan = spec.getManagementProfiles().get(0);
		assertEquals("<p>Models <i>fans</i>.</p>", fan.getDescription());
		ManagementProfileAttributes attrs = fan.getProfileAttributes();
		assertEquals(ProfileTypeEnum.Component, attrs.getType());
		assertEquals("System", attrs.getScopingClassAdaptation());
		assertEquals("SystemDevice", attrs.getScopingPath().getAssociationClassName());
		ScopingHop hop = attrs.getScopingPath().getScopingHops().get(0);
		// A hop prints as its two names joined by one space.
		assertEquals("Chassis ChassisDevice", hop.toString());
		assertTrue(attrs.getSchemas().get(1).isExperimental());
		RelatedProfile usage = fan.getRelatedProfileList().get(0);
		assertEquals(RequirementLevelEnum.Mandatory, usage.getRequirementLevel());
		assertEquals("REF1", usage.getDocRefName());
		assertEquals("<p>Fan messages</p>", fan.getMessageRegistries().get(0).getDescription());
		assertEquals("MET1", fan.getMetricRegistries().get(0).getDSPNumber());

		ManagementProfileFeature feature = fan.getFeaturesList().get(0);
		assertEquals("Fan", feature.getGranularityInstanceName());
		// The first discovery entry is textual, so it has no OCL and getOCL returns null; the
		// second holds an OCL expression and has the reverse flag set.
		FeatureDiscovery text = feature.getDiscoveryList().get(0);
		FeatureDiscovery ocl = feature.getDiscoveryList().get(1);
		assertTrue(text.isDiscoveryPreferred());
		assertNull(text.getOCL());
		assertEquals("self.VariableSpeed = true", ocl.getOCL());
		assertTrue(ocl.isDiscoveryReverse());
		assertEquals(ManagementProfileFeature.GranularityType.Profile, fan.getFeaturesList().get(1).getGranularity());

		// Index 0 is the fan class, with instance requirements and at least two operations; index
		// 1 is the association that classAdaptationWithoutOperationsPrints reads.
		ClassAdaptation fanClass = fan.getElements().get(0);
		assertEquals("<p>One per fan.</p>", fanClass.getInstanceRequirements());
		assertEquals("ModifyInstance", fanClass.getOperationList().get(1).getName());
		assertEquals("<p>Speed only.</p>", fanClass.getOperationList().get(1).getCriteria().getDescription());
		assertTrue(fan.getElements().get(1).isAssociation());

		// The use case list mixes StateDescription and UseCase entries in document order, so
		// callers must cast them by position.
		assertEquals("Initial", ((StateDescription) fan.getUseCases().get(0)).getName());
		UseCase useCase = (UseCase) fan.getUseCases().get(1);
		assertEquals("ChangeSpeed", useCase.getName());
		assertEquals("<p>Set the speed.</p>", useCase.getDescription());
		UseCaseSimpleFlow flow = (UseCaseSimpleFlow) useCase.getUseCaseFlow();
		assertEquals("Client", flow.getActorName());
		assertEquals("<p>The fan runs.</p>", flow.getPreCondition());
		// Steps and substeps each print a numbered heading line followed by their description.
		assertTrue(flow.toString().contains("Step 1\n<p>Set the speed.</p>"));
		assertTrue(flow.toString().contains("SubStep 1\n<p>Pick one.</p>"));

		assertEquals("Admin", fan.getActorList().get(1).getName());
		assertEquals("<p>A management client.</p>", fan.getActorList().get(0).getDescription());
		assertEquals(ProfileTypeEnum.Autonomous, spec.getManagementProfiles().get(1).getProfileAttributes().getType());
		assertTrue(spec.getManagementProfiles().get(1).getProfileAttributes().isIsAbstract());
	}

	@Test
	void commandLinePrintsTheSpecification() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Output is captured as UTF-8, and System.out is restored in finally so that a failing
		// main cannot leave later tests writing into this buffer.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			MRPReader.main(new String[] { SAMPLE });
		} finally {
			System.setOut(out);
		}
		String printed = bytes.toString("UTF-8");
		// main must print the specification's toString exactly once, followed by the platform line
		// separator that println adds.
		assertEquals(new MRPReader().read(SAMPLE).toString() + System.lineSeparator(), printed);
		assertTrue(printed.contains("Profile: ACME Fan 1.2.0"));
		assertTrue(printed.contains("Profile: ACME Base Server 1.0.0"));
		assertTrue(printed.contains("Actor: Admin\n<p>An administrator.</p>"));
		assertTrue(printed.contains("<p>Introduction text</p>\n<p>Scope text</p>\n"));
	}

	@Test
	void missingFileEndsInTheParsersError() {
		// A missing path must surface as an IOException from read.
		assertThrows(IOException.class, () -> new MRPReader().read("no/such/file.mrp.xml"));
	}

	@Test
	void unknownProfileTypeIsRefused(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("bad.mrp.xml");
		// This minimal document carries an unknown profileType value, which must raise
		// IllegalArgumentException.
		Files.write(file, ("<ProfileSpecification><Profile name=\"P\" organization=\"O\" version=\"1\">"
				+ "<ProfileAttributes profileType=\"Bogus\"/></Profile></ProfileSpecification>").getBytes("UTF-8"));
		assertThrows(IllegalArgumentException.class, () -> new MRPReader().read(file.toString()));
	}

	@Test
	void profileNameAndOrganizationAreNotSwapped() throws Exception {
		// This checks that the name and organization attributes are mapped correctly, since
		// toString prints them in the opposite order and would hide a swap.
		ManagementProfile fan = new MRPReader().read(SAMPLE).getManagementProfiles().get(0);
		assertEquals("Fan", fan.getName());
		assertEquals("ACME", fan.getOrganization());
		assertEquals("1.2.0", fan.getVersion());
	}

	@Test
	void stylesheetIsTheHrefAlone() throws Exception {
		ManagementProfileSpecification spec = new MRPReader().read(SAMPLE);
		// Only the href is stored, and toString rebuilds the whole processing instruction around
		// it with type text/xsl.
		assertEquals("profile.xsl", spec.getStylesheet());
		assertTrue(spec.toString().contains("<?xml-stylesheet href=\"profile.xsl\" type=\"text/xsl\"?>\n"));
	}

	@Test
	void valuesAreNotCarriedIntoTheNextEntry() throws Exception {
		// These second entries leave out values that the first entries have, so each must read as
		// null rather than inheriting the earlier entry's value.
		ManagementProfileSpecification spec = new MRPReader().read(SAMPLE);
		ManagementProfile fan = spec.getManagementProfiles().get(0);
		RegistryReference second = fan.getMessageRegistries().get(1);
		assertNull(second.getDescription());
		RelatedProfile derivation = fan.getRelatedProfileList().get(1);
		assertNull(derivation.getRequirementLevel());
		assertNull(derivation.getDescription());
		ChangeLogEntry entry = spec.getChangeLog().getChangeLogList().get(1);
		assertEquals("1.2.0", entry.getVersion());
		assertNull(entry.getDescription());
	}

	@Test
	void classAdaptationWithoutOperationsPrints() throws Exception {
		ManagementProfileSpecification spec = new MRPReader().read(SAMPLE);
		ClassAdaptation embedded = spec.getManagementProfiles().get(0).getElements().get(1);
		assertTrue(embedded.getOperationList().isEmpty());
		// An adaptation with an empty operation list still prints its summary line of name, class,
		// implementation type and a boolean.
		assertTrue(spec.toString().contains("SystemDevice CIM_SystemDevice Embedded true\n"));
	}
}
