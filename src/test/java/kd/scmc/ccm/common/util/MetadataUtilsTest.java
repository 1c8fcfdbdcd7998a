/*
 * Tests MetadataUtils against ccm_test_form and against the shipped change-record form. The cases
 * fix how a field is found: first in the header, then in each ordinary entry in order, with link
 * entries skipped. They also fix how a dotted key is classified by its prefix and how the main org
 * and operation captions are found. The last test keeps the key constants in line with the shipped
 * form.
 */
package kd.scmc.ccm.common.util;

import static kd.scmc.ccm.common.util.MetadataUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.EntryProp;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.scmc.ccm.common.consts.ArchiveChangeConst;
import kd.scmc.ccm.common.consts.ArchiveChangeEntryConst;

class MetadataUtilsTest {
	// 测试单据：表头 billno、qty；分录 entrya(material, qty)、entryb(material, price)；关联分录 links(sbillid)
	private static final String FORM = "ccm_test_form";
	/**
	 * JUnit makes a new instance for each test method, so each test loads its own type.
	 */
	private final MainEntityType dt = MetadataServiceHelper.getDataEntityType(FORM);

	@Test
	void getPropertyTakesTheHeaderThenEntriesInOrderAndLeavesLinkEntriesOut() {
		// qty exists in both the header and entrya, and the header's own property object is
		// returned.
		assertSame(dt.getProperty("qty"), getProperty(dt, "qty"));
		EntryProp entrya = (EntryProp) dt.getProperty("entrya");
		// material is in both entries, and the first entry, entrya, wins.
		assertSame(entrya._collectionItemPropertyType.getProperty("material"), getProperty(dt, "material"));
		assertEquals("price", getProperty(FORM, "price").getName());
		// sbillid lives only in the link entry, which is not searched, so the result is null.
		assertNull(getProperty(dt, "sbillid"));
		assertTrue(containsProperty(dt, "price"));
		assertFalse(containsProperty(dt, "nothing"));
	}

	@Test
	void entryFieldsAreFoundByTheirPrefix() {
		// The prefix matches regardless of case, so ENTRYB finds entryb.
		assertTrue(isEntryField(dt, "ENTRYB.price"));
		// An unknown prefix still counts as an entry field; only a header field or a link entry
		// prefix gives false.
		assertTrue(isEntryField(dt, "unknown.name"));
		assertFalse(isEntryField(dt, "billno.name"));
		assertFalse(isEntryField(dt, "links.sbillid"));
		assertTrue(containsEntryField(List.of("billno", "entryb.price"), dt));
		assertFalse(containsEntryField(List.of("billno", "qty"), dt));
		// For a dotted key, the prefix material is looked up and is found first in entrya.
		assertEquals("entrya", getEntryKey(dt, "material.name"));
		assertEquals("entryb", getEntryKey(dt, "price"));
		assertNull(getEntryKey(dt, "sbillid"));
		assertEquals(List.of("entrya", "entryb"), getEntryProps(dt).stream().map(EntryProp::getName).toList());
	}

	@Test
	void billPropertiesListEntryFieldsBeforeTheirEntry() {
		DynamicObject bill = new DynamicObject(dt);
		// Header fields come first in order, and each entry's fields precede the entry's name, so
		// qty and material appear twice and the link entry is included.
		assertEquals(List.of("billno", "qty", "material", "qty", "entrya", "material", "price", "entryb", "sbillid", "links"),
				getProperties(bill));
		assertTrue(isExistProperty(bill, "billno"));
		// price exists only inside entryb, and only header names count here.
		assertFalse(isExistProperty(bill, "price"));
	}

	@Test
	void mainOrgAndOperationCaptions() {
		assertEquals(ArchiveChangeConst.ORG, getMainOrgProp(ArchiveChangeConst.ENTRY_ARCHIVE_CHANGE).getName());
		// ccm_test_form has no main org field, so the result is null.
		assertNull(getMainOrgProp(FORM));
		assertEquals("审核", getOpDisplayName(ArchiveChangeConst.ENTRY_ARCHIVE_CHANGE, "audit"));
		// With no caption found, the operation key itself is returned.
		assertEquals("unaudit", getOpDisplayName(ArchiveChangeConst.ENTRY_ARCHIVE_CHANGE, "unaudit"));
	}

	@Test
	void everyChangeRecordKeyIsOnTheShippedForm() throws Exception {
		MainEntityType change = MetadataServiceHelper.getDataEntityType(ArchiveChangeConst.ENTRY_ARCHIVE_CHANGE);
		// Constants named ENTRY_ are form or entry keys and are skipped; every other one must be a
		// header key, and the field name serves as the failure message.
		for (Field field : ArchiveChangeConst.class.getFields()) {
			if (!field.getName().startsWith("ENTRY_"))
				assertFalse(isEntryField(change, (String) field.get(null)), field.getName());
		}
		for (Field field : ArchiveChangeEntryConst.class.getFields()) {
			// The cast requires every public constant to be a String; any other type fails with
			// ClassCastException.
			String key = (String) field.get(null);
			// DT names the entry itself, so it counts as an entry field, and every other entry
			// constant must resolve to that entry.
			if (key.equals(ArchiveChangeEntryConst.DT))
				assertTrue(isEntryField(change, key));
			else
				assertEquals(ArchiveChangeEntryConst.DT, getEntryKey(change, key), key);
		}
	}
}
