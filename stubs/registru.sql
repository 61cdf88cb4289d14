-- Stand-in for the employee registry's database, which another program writes and which is not
-- here: the five tables that adevVech reads, with only the columns it reads, and one sample
-- employer with an employee, a contract and two contract changes.
-- Dates are yyyy-mm-dd text; county and contract codes are integers (see Constants).
-- Make a database with: sqlite3 registru.db < stubs/registru.sql

CREATE TABLE Angajator (ID INTEGER PRIMARY KEY, CIF TEXT, NUME TEXT, LOCALITATE TEXT, JUDET INTEGER);
CREATE TABLE DetaliiAngajatorPersoanaJuridica (ID_ANGAJATOR INTEGER, TEL TEXT, FAX TEXT, REPRZ TEXT);
CREATE TABLE Salariat (ID INTEGER PRIMARY KEY, ID_ANGAJATOR INTEGER, CNP TEXT, NUME TEXT, LOCALITATE TEXT,
	DOMICILIU TEXT, JUDET INTEGER);
CREATE TABLE Contract (ID_SALARIAT INTEGER, FUNCTIA TEXT, DATAINCEPIND TEXT, DATAINCETARE TEXT, TIPDUR INTEGER,
	TIPNOR INTEGER, TIPCON INTEGER, TIPINT INTEGER, TIPMDU INTEGER);
CREATE TABLE ContractAuditView (ID_SALARIAT INTEGER, NRCT TEXT, MUTATIA TEXT, DATA TEXT, SALAR INTEGER);

INSERT INTO Angajator VALUES (1, 'RO123456', 'Exemplu Constructii SRL', 'Cluj-Napoca', 13);
INSERT INTO DetaliiAngajatorPersoanaJuridica VALUES (1, '0264111222', '0264111223', 'Pop Maria');
INSERT INTO Salariat VALUES (1, 1, '1850312120011', 'Ionescu Vasile', 'Turda', 'Str. Lunga nr. 5', 13);
INSERT INTO Contract VALUES (1, 'zidar', '2015-03-02', NULL, 0, 0, 0, 0, 0);
INSERT INTO ContractAuditView VALUES (1, '17', 'majorare salariu', '2018-01-15', 2100);
INSERT INTO ContractAuditView VALUES (1, '17', 'angajare', '2015-03-02', 1800);
