package app.phone
