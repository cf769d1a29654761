/*
 * Queries the dept table with optional filters, and adds a department along with a placeholder
 * manager employee; JDBCTemplate runs every statement.
 */
package ralvetec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DEPTDao {
    public List<Map<String,Object>> select(int deptno,String dname,String loc)
    {
        List<Object> params = new ArrayList<Object>();
        // The always-true 1 = 1 lets every optional filter begin with and, whichever ones are set.
        String sql = "select * from dept where 1 = 1 ";
        // A deptno of zero or less skips this filter.
        if(deptno > 0){
            sql += " and deptno = ? ";
            params.add(deptno);
        }
        if(dname != null && ! dname.trim().isEmpty()){
            sql += " and dname like ? ";
            params.add("%"+dname.trim()+"%");
        }
        if(loc != null && ! loc.trim().isEmpty()){
            sql += " and loc like ? ";
            params.add("%"+loc.trim()+"%");
        }
        return JDBCTemplate.select(sql,params.toArray());
    }

    public void addDept(String dname,String loc) {

        String sql1 = "insert into dept values(seq_dept.nextval,?,?) ";

        // The returned value becomes the employee row's deptno, so the department insert must run
        // first.
        long deptno = JDBCTemplate.insert(sql1,"deptno",dname,loc);

        String sql2 = "insert into emp (empno,ename,job,deptno) values (seq_emp.nextval,?,?,? )";

        JDBCTemplate.update(sql2, "待入职", "MANAGER", deptno);

    }

    public static void main(String[] args) {
        DEPTDao dao = new DEPTDao();
        dao.addDept("开发部","衡阳");
    }

}
