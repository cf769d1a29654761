create table if not exists dept(deptno number(10) primary key, dname varchar2(14), loc varchar2(13));
create table if not exists emp(empno number(10) primary key, ename varchar2(10), job varchar2(9),
    hiredate date, sal number(7,2), deptno number(10));
create sequence if not exists seq_dept start with 50;
create sequence if not exists seq_emp start with 8000;
merge into dept key(deptno) values (10,'ACCOUNTING','NEW YORK'), (20,'RESEARCH','DALLAS'),
    (30,'SALES','CHICAGO'), (40,'OPERATIONS','BOSTON');
merge into emp key(empno) values (7369,'SMITH','CLERK',date '1980-12-17',800,20),
    (7499,'ALLEN','SALESMAN',date '1981-02-20',1600,30), (7521,'WARD','SALESMAN',date '1981-02-22',1250,30),
    (7566,'JONES','MANAGER',date '1981-04-02',2975,20), (7698,'BLAKE','MANAGER',date '1981-05-01',2850,30),
    (7782,'CLARK','MANAGER',date '1981-06-09',2450,10), (7839,'KING','PRESIDENT',date '1981-11-17',5000,10),
    (7934,'MILLER','CLERK',date '1982-01-23',1300,10);
