/*
 * Builds an emp query from whichever filters are set, then runs it through JDBCTemplate. Each
 * active filter adds one placeholder and one parameter, so params stay in the same order as the ?
 * marks.
 */
package ralvetec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EMPDao {

    public List<Map<String, Object>> select(String ename, String job, int year, int sal1, int sal2, String deptno) {

        List<Object> params = new ArrayList<Object>();
        String sql = " select * from emp where 1=1 ";
        if (ename != null && !ename.trim().isEmpty()) {
            sql += " and ename like ? ";
            // Trimmed text matches anywhere in the name, e.g. " S " becomes %S%.
            params.add("%" + ename.trim() + "%");
        }
        if (job != null && !job.trim().isEmpty()) {
            sql += " and job like ? ";
            params.add("%" + job.trim() + "%");
        }
        if (deptno != null && !deptno.trim().isEmpty()) {
            sql += " and deptno = ? ";
            params.add(deptno.trim());
        }
        if (year > 0) {
            // Matches the hire year formatted as four digits, e.g. 1980.
            sql += " and to_char(hiredate,'yyyy')=? ";
            params.add(year);
        }
        // The salary range applies only when both bounds are positive and sal2 exceeds sal1;
        // between includes both ends, so 1000 and 3000 keep salaries from 1000 through 3000.
        if (sal1 > 0 && sal2 > 0 && sal2 > sal1) {
            sql += " and sal between ? and ? ";
            params.add(sal1);
            params.add(sal2);
        }

        return JDBCTemplate.select(sql, params.toArray());
    }

    public static void main(String[] args) {
        EMPDao dao = new EMPDao();
        System.out.println("===========================");
        dao.select(null, null, 0, 0, 0, null);
        System.out.println("===========================");
        dao.select("S", null, 0, 0, 0, null);
        System.out.println("===========================");
        dao.select(null, "SALEMAN", 0, 0, 0, null);
        System.out.println("===========================");
        dao.select("A", null, 1980, 0, 0, null);
        System.out.println("===========================");
        dao.select("E", "SALEMAN", 1978, 1000, 3000, null);
    }
}
