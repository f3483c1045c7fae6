-- The content database BelteNex.db (the older health tools' local content): its tables and a small
-- set of rows. The build makes BelteNex.db from it and ships it in the asset BelteNex.zip, which the
-- older start's first run unzips into the app directory (MemoryUtil.getAppDirectoryPath).
CREATE TABLE Drugs (id INTEGER PRIMARY KEY, name TEXT, drugId TEXT, isTopSearch TEXT, section TEXT, detailinfo TEXT, appid TEXT, instanceid TEXT);
CREATE TABLE Conditions (id INTEGER PRIMARY KEY, name TEXT, conditionId TEXT, cui TEXT, chronicId TEXT, topicId INTEGER, isCommon INTEGER, url TEXT, conditionChronicId TEXT, appid TEXT, instanceId TEXT);
CREATE TABLE FirstAid (id INTEGER PRIMARY KEY, name TEXT, topicID TEXT, link TEXT, url TEXT, isCommon INTEGER);
CREATE TABLE TestsProcedures (id INTEGER PRIMARY KEY, name TEXT, url TEXT, is_top_search INTEGER, i_chronicle_id TEXT);
INSERT INTO Drugs (name, drugId, isTopSearch, section) VALUES ('Amoxicillin', '1531', '0', 'A');
INSERT INTO Drugs (name, drugId, isTopSearch, section) VALUES ('Atorvastatin', '2934', '0', 'A');
INSERT INTO Drugs (name, drugId, isTopSearch, section) VALUES ('Ibuprofen', '5166', '1', 'I');
INSERT INTO Drugs (name, drugId, isTopSearch, section) VALUES ('Lisinopril', '6873', '1', 'L');
INSERT INTO Drugs (name, drugId, isTopSearch, section) VALUES ('Metformin', '11285', '1', 'M');
INSERT INTO Conditions (name, conditionId, cui, chronicId, topicId, isCommon, url) VALUES ('Asthma', '2001', 'C0004096', '091e9c5e8000a1a1', 2001, 1, 'https://www.healthsite.example/asthma/default.htm');
INSERT INTO Conditions (name, conditionId, cui, chronicId, topicId, isCommon, url) VALUES ('Diabetes', '2002', 'C0011849', '091e9c5e8000a1a2', 2002, 1, 'https://www.healthsite.example/diabetes/default.htm');
INSERT INTO Conditions (name, conditionId, cui, chronicId, topicId, isCommon, url) VALUES ('Gastritis', '2003', 'C0017152', '091e9c5e8000a1a3', 2003, 0, 'https://www.healthsite.example/digestive-disorders/gastritis');
INSERT INTO Conditions (name, conditionId, cui, chronicId, topicId, isCommon, url) VALUES ('Migraine', '1001', 'C0149931', '091e9c5e8000a1a4', 91001, 1, 'https://www.healthsite.example/migraines-headaches/default.htm');
INSERT INTO Conditions (name, conditionId, cui, chronicId, topicId, isCommon, url) VALUES ('Shingles', '2005', 'C0019360', '091e9c5e8000a1a5', 2005, 0, 'https://www.healthsite.example/skin-problems-and-treatments/shingles');
INSERT INTO FirstAid (name, topicID, link, url, isCommon) VALUES ('Burns', '3001', 'burns', 'www.healthsite.example/first-aid/burns-treatment', 1);
INSERT INTO FirstAid (name, topicID, link, url, isCommon) VALUES ('Choking', '3002', 'choking', 'www.healthsite.example/first-aid/choking-treatment', 1);
INSERT INTO FirstAid (name, topicID, link, url, isCommon) VALUES ('Cuts and Scrapes', '3003', 'cuts', 'www.healthsite.example/first-aid/cuts-treatment', 0);
INSERT INTO FirstAid (name, topicID, link, url, isCommon) VALUES ('Nosebleed', '3004', 'nosebleed', 'www.healthsite.example/first-aid/nosebleed-treatment', 0);
INSERT INTO FirstAid (name, topicID, link, url, isCommon) VALUES ('Sprains', '3005', 'sprains', 'www.healthsite.example/first-aid/sprains-treatment', 1);
INSERT INTO TestsProcedures (name, url, is_top_search, i_chronicle_id) VALUES ('Blood Test', 'https://www.healthsite.example/a-to-z-guides/blood-tests', 1, '091e9c5e80004001');
INSERT INTO TestsProcedures (name, url, is_top_search, i_chronicle_id) VALUES ('Colonoscopy', 'https://www.healthsite.example/a-to-z-guides/colonoscopy', 0, '091e9c5e80004002');
INSERT INTO TestsProcedures (name, url, is_top_search, i_chronicle_id) VALUES ('Mammogram', 'https://www.healthsite.example/a-to-z-guides/mammogram', 1, '091e9c5e80004003');
INSERT INTO TestsProcedures (name, url, is_top_search, i_chronicle_id) VALUES ('MRI', 'https://www.healthsite.example/a-to-z-guides/mri', 0, '091e9c5e80004004');
INSERT INTO TestsProcedures (name, url, is_top_search, i_chronicle_id) VALUES ('X-Ray', 'https://www.healthsite.example/a-to-z-guides/x-rays', 1, '091e9c5e80004005');
