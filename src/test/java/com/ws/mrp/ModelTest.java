/*
 * Unit tests that build model objects directly, then check their getters and the text their
 * toString methods produce. The first test assembles a whole specification: acknowledgements and
 * one profile holding a use case, a class adaptation with an operation, and an actor. It then
 * checks substrings of the printed specification, so it depends on the exact line layout of each
 * toString. The other tests each check one group of construction rules, which are enforced by
 * throwing IllegalArgumentException: criteria on class adaptations, profile features, attributes
 * and related profiles, scoping hops, registry references and text registry keys.
 */
package com.ws.mrp;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ModelTest {

	@Test
	void specificationBuiltInCodePrintsTheValuesGiven() {
		ManagementProfileSpecification spec = new ManagementProfileSpecification();
		Acknowledgements thanks = new Acknowledgements("thanks");
		thanks.addPerson(new Person("Jane Roe", "ACME", "Editor"));
		spec.setAcknowledgements(thanks);
		ManagementProfile profile = new ManagementProfile("Fan", "ACME", "1.2.0");
		UseCaseSimpleFlow flow = new UseCaseSimpleFlow("Client", "runs", "changed");
		UseCase useCase = new UseCase("ChangeSpeed", "change it", flow);
		profile.addUseCase(useCase);
		// An Embedded adaptation with null criteria is accepted; only Indication and Instantiated
		// require criteria, as the second test checks.
		ClassAdaptation fan = new ClassAdaptation("Fan", "CIM_Fan", false, ImplementationTypeEnum.Embedded, null);
		fan.addOperation(new Operation("GetInstance", new Requirement(RequirementLevelEnum.Mandatory)));
		profile.addClassAdaptation(fan);
		profile.addActor(new Actor("Client", "a client"));
		spec.addManagementProfile(profile);

		assertEquals("ChangeSpeed", useCase.getName());
		assertEquals("change it", useCase.getDescription());
		assertEquals("Fan", profile.getName());
		assertEquals("ACME", profile.getOrganization());
		String printed = spec.toString();
		// Each expected substring fixes the exact newline layout of the matching toString, so
		// changing a separator there breaks these checks; a person prints as name, organization
		// and role joined by single spaces.
		assertTrue(printed.contains("Acknowledgements\nthanks\nJane Roe ACME Editor\n"));
		// The profile line prints organization, name and version in that order, which differs from
		// the constructor's order of name, organization, version.
		assertTrue(printed.contains("Profile: ACME Fan 1.2.0\n"));
		// The flow's type prints as SIMPLEFLOW and is followed on the next line by the flow's
		// actor name.
		assertTrue(printed.contains("Use Case: ChangeSpeed\nchange it\nUse Case Type: SIMPLEFLOW\nActor Name: Client"));
		// The requirement level is printed on its own line and indented with a tab.
		assertTrue(printed.contains("Operation: GetInstance\nRequirement Level:\n\tMandatory\n"));
		assertTrue(printed.contains("Actor: Client\na client\n"));
	}

	@Test
	void criteriaAreRequiredExactlyForIndicationAndInstantiated() {
		// The single criteria object is reused: Abstract must reject it, while the Indication call
		// at the end must accept it.
		Requirement criteria = new Requirement(RequirementLevelEnum.Mandatory);
		assertThrows(IllegalArgumentException.class,
				() -> new ClassAdaptation("A", "C", false, ImplementationTypeEnum.Indication, null));
		assertThrows(IllegalArgumentException.class,
				() -> new ClassAdaptation("A", "C", false, ImplementationTypeEnum.Instantiated, null));
		assertThrows(IllegalArgumentException.class,
				() -> new ClassAdaptation("A", "C", false, ImplementationTypeEnum.Abstract, criteria));
		new ClassAdaptation("A", "C", false, ImplementationTypeEnum.Indication, criteria);
	}

	@Test
	void profileRulesHold() {
		// A feature with Instance granularity and a null final argument is refused.
		assertThrows(IllegalArgumentException.class, () -> new ManagementProfileFeature("F", "d",
				RequirementLevelEnum.Optional, ManagementProfileFeature.GranularityType.Instance, null));
		ManagementProfileAttributes autonomous = new ManagementProfileAttributes(ProfileTypeEnum.Autonomous, "System", null, false);
		// The attributes of an Autonomous profile refuse a scoping path.
		assertThrows(IllegalArgumentException.class, () -> autonomous.setScopingAlgo(new ScopingPath("Assoc")));
		// A Usage related profile built with this five-argument constructor is refused.
		assertThrows(IllegalArgumentException.class,
				() -> new RelatedProfile("ACME", "Base", "1.0", ProfileRelationshipEnum.Usage, "Ref"));
	}

	@Test
	void referenceRulesHold() {
		// A scoping hop needs both of its arguments to be non-null.
		assertThrows(IllegalArgumentException.class, () -> new ScopingHop(null, "Assoc"));
		assertThrows(IllegalArgumentException.class, () -> new ScopingHop("Class", null));
		// A text registry reference is refused when its second, first or fifth argument is null,
		// while its sixth may be null.
		assertThrows(IllegalArgumentException.class,
				() -> new TextRegistryReference("ACME", null, "T", "1", "http://localhost/r", null));
		assertThrows(IllegalArgumentException.class,
				() -> new TextRegistryReference(null, "ID", "T", "1", "http://localhost/r", null));
		assertThrows(IllegalArgumentException.class,
				() -> new TextRegistryReference("ACME", "ID", "T", "1", null, null));
		OrganizationProperties org = new OrganizationProperties("ACME", null, null, "en", null);
		TextRegistryReference registry = new TextRegistryReference("ACME", "ID", "T", "1", "http://localhost/r", null);
		// The key Messages is refused, while TextReg_Messages is accepted and maps to the very
		// same reference object, as assertSame checks.
		assertThrows(IllegalArgumentException.class, () -> org.addTextRegistry("Messages", registry));
		org.addTextRegistry("TextReg_Messages", registry);
		assertSame(registry, org.getTextRegistries().get("TextReg_Messages"));
	}
}
