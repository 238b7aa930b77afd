/*
 * Checks PrintWork, the job object that holds print tasks, an export type, a file storage type,
 * page flags and an extra-parameter map. The checks cover its JSON form, when choosing an export
 * type also picks a file store, and how paper-saving flags override page separation.
 */
package kd.bos.print.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.print.api.metedata.PrintMetadata;

public class PrintWorkTest {

    @Test
    public void printWorkWithTasksIsWrittenAsJson() {
        PrintWork work = new PrintWork();
        PrintTask task = new PrintTask();
        task.setTplId("tpl_1");
        task.setMetadata(new PrintMetadata());
        work.add(task);
        work.getExtParam().put("REF_QUERY_COUNT", 10);
        String json = SerializationUtils.toJsonString(work);
        // No export type is set here, yet pdf is written, so pdf is the default.
        assertTrue(json.contains("\"expType\":\"pdf\""));
        assertTrue(json.contains("\"tplId\":\"tpl_1\""));
        assertTrue(json.contains("\"REF_QUERY_COUNT\":10"));
        // Serializing leaves the storage type unset.
        assertNull(work.getFileStorageType());
    }

    @Test
    public void expTypeSetsTempFileStorageUnlessOneIsSet() {
        PrintWork work = new PrintWork();
        work.setExpType("PDF");
        work.setExpType("1");
        work.setExpType("xls");
        // None of these three values picks a storage type; only the PNG code below picks the
        // temporary file store.
        assertNull(work.getFileStorageType());
        work.setExpType(PrintWork.EXP_TYPE.EXP_PNG.getCode());
        assertSame(FileStorageType.TEMP_FILE, work.getFileStorageType());
        PrintWork attached = new PrintWork();
        attached.setFileStorageType(FileStorageType.ATTACHMENT_FILE);
        // A storage type set earlier is kept when the export type is later set to null.
        attached.setExpType(null);
        assertSame(FileStorageType.ATTACHMENT_FILE, attached.getFileStorageType());
    }

    @Test
    public void paperSavingTurnsPageSeparationOffAndListsAreNeverNull() {
        PrintWork work = new PrintWork();
        work.setPageSeparation(true);
        assertTrue(work.isPageSeparation());
        work.setHorEconomizePaper(true);
        // Horizontal paper saving makes isPageSeparation report false even though it was set true;
        // vertical saving does the same below.
        assertFalse(work.isPageSeparation());
        work.setHorEconomizePaper(false);
        work.setVerEconomizePaper(true);
        assertFalse(work.isPageSeparation());
        // After a null is set, getTaskList still returns a list that can be added to.
        work.setTaskList(null);
        work.getTaskList().add(new PrintTask());
        assertEquals(1, work.getTaskList().size());
    }
}
