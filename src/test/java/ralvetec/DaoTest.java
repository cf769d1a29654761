/*
 * Checks `EMPDao` and `DEPTDao` against the configured database. The tests expect seeded rows such
 * as SMITH in department 20 and ACCOUNTING as department 10. They show that text filters are
 * trimmed and matched as substrings, and that blank text, non-positive numbers and non-increasing
 * salary ranges are ignored. The last test also adds rows and reads them back.
 */
package ralvetec;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;
import org.junit.Test;

public class DaoTest {

    private final EMPDao emp = new EMPDao();
    private final DEPTDao dept = new DEPTDao();

    @Test
    public void findsEmployeesByTrimmedWildcardsYearSalaryAndDept() {
        // Trimmed, " MIT " matches SMITH, with hire year 1980, salary 500–1000 and department 20.
        List<Map<String, Object>> rows = emp.select(" MIT ", " LER ", 1980, 500, 1000, " 20 ");
        assertEquals(1, rows.size());
        assertEquals("SMITH", rows.get(0).get("ENAME"));
    }

    @Test
    public void blankOrNonPositiveFiltersAndNonIncreasingSalaryRangesAreLeftOut() {
        int all = emp.select(null, null, 0, 0, 0, null).size();
        assertEquals(all, emp.select(" ", "", -1, -5, 0, " ").size());
        // A range of 1000 to 1000 is not increasing, so it is dropped.
        assertEquals(all, emp.select(null, null, 0, 1000, 1000, null).size());
        assertEquals(dept.select(0, null, null).size(), dept.select(-1, " ", "").size());
    }

    @Test
    public void findsDepartmentsByNumberAndTrimmedWildcards() {
        List<Map<String, Object>> rows = dept.select(10, " CCOUNT ", " YORK ");
        assertEquals(1, rows.size());
        assertEquals("ACCOUNTING", rows.get(0).get("DNAME"));
    }

    @Test
    public void addDeptAddsDepartmentWithPlaceholderManager() {
        // A timestamp name keeps repeated runs from finding rows left by earlier runs.
        String dname = "T" + System.currentTimeMillis();
        dept.addDept(dname, "衡阳");
        dept.addDept(dname, "衡阳");
        List<Map<String, Object>> rows = dept.select(0, dname, null);
        assertEquals(2, rows.size());
        int deptno = ((Number) rows.get(0).get("DEPTNO")).intValue();
        // Adding the same name twice gives two rows with consecutive department numbers.
        assertEquals(deptno + 1, ((Number) rows.get(1).get("DEPTNO")).intValue());
        // Each new department is expected to get exactly one placeholder employee with job
        // MANAGER.
        rows = emp.select(null, null, 0, 0, 0, "" + deptno);
        assertEquals(1, rows.size());
        assertEquals("待入职", rows.get(0).get("ENAME"));
        assertEquals("MANAGER", rows.get(0).get("JOB"));
    }
}
