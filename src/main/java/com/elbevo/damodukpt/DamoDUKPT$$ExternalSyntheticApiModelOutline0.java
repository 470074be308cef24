package com.elbevo.damodukpt;
